/*
 * Collects layout ids as static ints: one literal, layout, and fifteen names copied from
 * com.chat.uikit.R.layout when the static block runs. All are blank finals, so none is a
 * compile-time constant, and the first read of any field also initializes that library class.
 */
package app.res;

public abstract class LayoutIds {

	public static final int layout;

	/**
	 * Layout ids that the code reads; each is the R.layout of the snake_case name.
	 */
	public static final int contacts_side_bar;

	public static final int item_message;

	public static final int loading_list;

	public static final int main_tabs;

	public static final int realNameAuth;

	public static final int redPacketDetail;

	public static final int redPacketDialog;

	public static final int redPacketReceiveItem;

	public static final int refresh_list;

	public static final int search_result;

	public static final int settings;

	public static final int simple_list;

	public static final int titled_list;

	public static final int user_card;

	public static final int wkKefuHelper;

	static {
		// The only literal here; it keeps this value regardless of the library's layout ids.
		layout = 2130903043;
		// Descriptive names, set from the resources aapt generates.
		contacts_side_bar = com.chat.uikit.R.layout.contacts_side_bar;
		item_message = com.chat.uikit.R.layout.item_message;
		loading_list = com.chat.uikit.R.layout.loading_list;
		main_tabs = com.chat.uikit.R.layout.main_tabs;
		realNameAuth = com.chat.uikit.R.layout.real_name_auth;
		redPacketDetail = com.chat.uikit.R.layout.red_packet_detail;
		redPacketDialog = com.chat.uikit.R.layout.red_packet_dialog;
		redPacketReceiveItem = com.chat.uikit.R.layout.red_packet_receive_item;
		// Shares its source with ColorIds.refreshList, as simple_list does with
		// ColorIds.simpleList, so either class yields the same id.
		refresh_list = com.chat.uikit.R.layout.refresh_list;
		search_result = com.chat.uikit.R.layout.search_result;
		settings = com.chat.uikit.R.layout.settings;
		simple_list = com.chat.uikit.R.layout.simple_list;
		titled_list = com.chat.uikit.R.layout.titled_list;
		user_card = com.chat.uikit.R.layout.user_card;
		wkKefuHelper = com.chat.uikit.R.layout.wk_kefu_helper;
	}
}
