package disposable;

/**
 * A disposable contains resources that need to be released.
 */
public interface Disposable {
   /**
    * Dispose the resources held by this instance.
    */
   void dispose();

}
