/*
 * Offers one static postOnAnimation hook for a jalvenia_HorizontalListView and a Runnable; calling
 * it has no effect.
 */
package jalvenia.eye.photoeditor;

public class jalvenia_ViewCompat
{
    
    public static void postOnAnimation(jalvenia_HorizontalListView horizontalListView, Runnable mDelayedLayout)
    {
    }
    
   
}
