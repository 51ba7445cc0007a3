/*
 * Exposes the chat module's view ids under the same names, for code that looks views up outside
 * the module's R class. Each field is a blank final given its value in the static initializer. It
 * is therefore read from R when ViewIds is first used rather than copied into callers at compile
 * time, and it cannot serve as a switch case label.
 */
package res;

/**
 * Only static view ids live here, and the class is abstract. Each is the R.id of the same name.
 */
public abstract class ViewIds {

	/**
	 * A blank final must be assigned exactly once in the static block, so adding an id means
	 * adding both a declaration here and an assignment below; a missing assignment does not
	 * compile.
	 */
	public static final int actionButton;

	public static final int avatarView;

	public static final int badgeImage;

	public static final int bodyButton;

	public static final int bodyLayout;

	public static final int checkBox;

	public static final int confirmButton;

	public static final int contentLayout;

	public static final int dialogTitle;

	public static final int divider;

	public static final int errorText;

	public static final int extraInput;

	public static final int firstButton;

	public static final int firstInput;

	public static final int firstText;

	public static final int footerLabel;

	public static final int footerText;

	public static final int frameContainer;

	public static final int hintText;

	public static final int iconImage;

	public static final int labelText;

	public static final int lastInput;

	public static final int leadingCheckBox;

	public static final int leadingIcon;

	public static final int mainInput;

	public static final int notesText;

	public static final int optionCheckBox;

	public static final int primaryButton;

	/**
	 * These are plain ids; the kind of view found under each one is set by the layouts that use
	 * it.
	 */
	public static final int recyclerView;

	public static final int saveButton;

	public static final int scrollView;

	public static final int searchInput;

	public static final int secondInput;

	public static final int secondText;

	public static final int sideBar;

	public static final int submitButton;

	public static final int subtitleText;

	public static final int summaryText;

	public static final int thirdDivider;

	public static final int thirdLabel;

	public static final int thirdLayout;

	public static final int tipsView;

	public static final int titleText;

	static {
		// Each field reads the R.id entry of the same name. A field pointing at a different entry
		// would make findViewById return another view, or null.
		actionButton = com.chat.uikit.R.id.actionButton;
		avatarView = com.chat.uikit.R.id.avatarView;
		badgeImage = com.chat.uikit.R.id.badgeImage;
		bodyButton = com.chat.uikit.R.id.bodyButton;
		bodyLayout = com.chat.uikit.R.id.bodyLayout;
		checkBox = com.chat.uikit.R.id.checkBox;
		confirmButton = com.chat.uikit.R.id.confirmButton;
		contentLayout = com.chat.uikit.R.id.contentLayout;
		dialogTitle = com.chat.uikit.R.id.dialogTitle;
		divider = com.chat.uikit.R.id.divider;
		errorText = com.chat.uikit.R.id.errorText;
		extraInput = com.chat.uikit.R.id.extraInput;
		firstButton = com.chat.uikit.R.id.firstButton;
		firstInput = com.chat.uikit.R.id.firstInput;
		firstText = com.chat.uikit.R.id.firstText;
		footerLabel = com.chat.uikit.R.id.footerLabel;
		footerText = com.chat.uikit.R.id.footerText;
		frameContainer = com.chat.uikit.R.id.frameContainer;
		hintText = com.chat.uikit.R.id.hintText;
		iconImage = com.chat.uikit.R.id.iconImage;
		labelText = com.chat.uikit.R.id.labelText;
		lastInput = com.chat.uikit.R.id.lastInput;
		leadingCheckBox = com.chat.uikit.R.id.leadingCheckBox;
		leadingIcon = com.chat.uikit.R.id.leadingIcon;
		mainInput = com.chat.uikit.R.id.mainInput;
		notesText = com.chat.uikit.R.id.notesText;
		optionCheckBox = com.chat.uikit.R.id.optionCheckBox;
		primaryButton = com.chat.uikit.R.id.primaryButton;
		recyclerView = com.chat.uikit.R.id.recyclerView;
		saveButton = com.chat.uikit.R.id.saveButton;
		scrollView = com.chat.uikit.R.id.scrollView;
		searchInput = com.chat.uikit.R.id.searchInput;
		secondInput = com.chat.uikit.R.id.secondInput;
		secondText = com.chat.uikit.R.id.secondText;
		sideBar = com.chat.uikit.R.id.sideBar;
		submitButton = com.chat.uikit.R.id.submitButton;
		subtitleText = com.chat.uikit.R.id.subtitleText;
		summaryText = com.chat.uikit.R.id.summaryText;
		thirdDivider = com.chat.uikit.R.id.thirdDivider;
		thirdLabel = com.chat.uikit.R.id.thirdLabel;
		thirdLayout = com.chat.uikit.R.id.thirdLayout;
		tipsView = com.chat.uikit.R.id.tipsView;
		titleText = com.chat.uikit.R.id.titleText;
	}
}
