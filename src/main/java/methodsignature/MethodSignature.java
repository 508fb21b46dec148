/*
 * Builds a readable method description once, at construction, and uses that text for equality,
 * hashing and toString.
 */
package methodsignature;

public final class MethodSignature {
    public final String description;

    /**
     * Example: container Foo, method bar, parameter String.class and return int.class give method
     * int Foo.bar(java.lang.String); an empty container with null types gives method bar().
     */
    public MethodSignature(String containerName, String methodName, Class<?> parameterType, Class<?> returnType) {
        StringBuilder sb = new StringBuilder();
        sb.append("method ");
        if (returnType != null) {
            sb.append(returnType.getName());
            sb.append(' ');
        }
        if (containerName.isEmpty()) {
            sb.append(methodName);
        } else {
            sb.append(containerName);
            sb.append('.');
            sb.append(methodName);
        }
        if (parameterType != null) {
            sb.append('(');
            sb.append(parameterType.getName());
            sb.append(')');
        } else {
            sb.append("()");
        }
        this.description = sb.toString();
    }

    // Equal when the other object's text matches this description
    @Override
    public final boolean equals(Object obj) {
        // Since toString returns description, two instances with equal text are equal and hash
        // alike; an object of any other class is never equal.
        if (obj != null && obj.getClass() == MethodSignature.class) {
            return this.description.equals(obj.toString());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
