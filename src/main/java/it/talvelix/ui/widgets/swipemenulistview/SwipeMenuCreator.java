package it.talvelix.ui.widgets.swipemenulistview;

/**
 * 
 * This interface is similar to {@link android.widget.Adapter} .<br>
 * Create your own SwipeMenuCreator ,and add items for listview.
 * 
 * 
 */
public interface SwipeMenuCreator {

	/**
	 * you should add item for menu
	 * 
	 * @param menu
	 */

	void create(SwipeMenu menu);
}
