package jalvenia.eye.photoeditor;

/**
 * The list type that jalvenia_ViewCompat.postOnAnimation takes; nothing calls any member of it.
 */
public class jalvenia_HorizontalListView {
}
