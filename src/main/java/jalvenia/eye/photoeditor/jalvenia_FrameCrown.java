/*
 * Pairs a frame path with a boxed availability flag, which may be null.
 */
package jalvenia.eye.photoeditor;

public class jalvenia_FrameCrown {
    public String FramePath;
    public Boolean IsAvailable;
    public jalvenia_FrameCrown(String _FramePath, Boolean _IsAvailable)
    {
        this.FramePath = _FramePath;
        this.IsAvailable = _IsAvailable;
    }
}
