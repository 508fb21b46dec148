/*
 * Exposes a Byte Buddy TypeDefinition from whatever object implements it.
 */
package app.types;

import net.bytebuddy.description.type.TypeDefinition;

public interface TypeDefinitionProvider {

    TypeDefinition getTypeDefinition();
}
