/*
 * Exposes the chat module's layout ids under camelCase names. The fields are blank finals assigned
 * in a static initializer, so they are not compile-time constants. Callers read the R value when
 * the class initialises and cannot use them as switch case labels.
 */
package res;

/**
 * Only static layout ids live here, and the class is abstract. Each is the R.layout of the
 * snake_case name.
 */
public abstract class Layouts {

	public static final int actionRow;

	public static final int avatarEdit;

	public static final int dialogButtons;

	public static final int formLayout;

	public static final int profileForm;

	public static final int quickSideBar;

	public static final int searchForm;

	static {
		actionRow = com.chat.uikit.R.layout.action_row;
		avatarEdit = com.chat.uikit.R.layout.avatar_edit;
		dialogButtons = com.chat.uikit.R.layout.dialog_buttons;
		formLayout = com.chat.uikit.R.layout.form_layout;
		profileForm = com.chat.uikit.R.layout.profile_form;
		quickSideBar = com.chat.uikit.R.layout.quick_side_bar;
		searchForm = com.chat.uikit.R.layout.search_form;
	}
}
