/*
 * Gives view ids static int names: a large family of short view-prefixed names bound to literals,
 * and a set of descriptive names copied from com.chat.uikit.R.id. All fields are blank finals
 * assigned once in the single static initializer, so none is a compile-time constant. The first
 * read of any field runs the whole block, initializing com.chat.uikit.R.id as well. The short-name
 * literals rise strictly in the order viewa…viewz, viewA…viewZ, then the same two runs with suffix
 * 0, 1, 2, 3 and 4, ending with viewa5…viewr5. Each short name therefore maps to a different
 * value.
 */
package app.res;

/**
 * Abstract and static-only, so it is used as ViewIds.name and never as an object.
 */
public abstract class ViewIds {

	/**
	 * Each uppercase letter has six names, the bare one plus suffixes 0 to 4; viewA is 2131361982
	 * and viewA4 is 2131363008, so the suffix more than the letter decides where a value falls.
	 */
	public static final int viewA;

	public static final int viewA0;

	public static final int viewA1;

	public static final int viewA2;

	public static final int viewA3;

	public static final int viewA4;

	public static final int viewB;

	public static final int viewB0;

	public static final int viewB1;

	public static final int viewB2;

	public static final int viewB3;

	public static final int viewB4;

	public static final int viewC;

	public static final int viewC0;

	public static final int viewC1;

	public static final int viewC2;

	public static final int viewC3;

	public static final int viewC4;

	public static final int viewD;

	public static final int viewD0;

	public static final int viewD1;

	public static final int viewD2;

	public static final int viewD3;

	public static final int viewD4;

	public static final int viewE;

	public static final int viewE0;

	public static final int viewE1;

	public static final int viewE2;

	public static final int viewE3;

	public static final int viewE4;

	public static final int viewF;

	public static final int viewF0;

	public static final int viewF1;

	public static final int viewF2;

	public static final int viewF3;

	public static final int viewF4;

	public static final int viewG;

	public static final int viewG0;

	public static final int viewG1;

	public static final int viewG2;

	public static final int viewG3;

	public static final int viewG4;

	public static final int viewH;

	public static final int viewH0;

	public static final int viewH1;

	public static final int viewH2;

	public static final int viewH3;

	public static final int viewH4;

	public static final int viewI;

	public static final int viewI0;

	public static final int viewI1;

	public static final int viewI2;

	public static final int viewI3;

	public static final int viewI4;

	public static final int viewJ;

	public static final int viewJ0;

	public static final int viewJ1;

	public static final int viewJ2;

	public static final int viewJ3;

	public static final int viewJ4;

	public static final int viewK;

	public static final int viewK0;

	public static final int viewK1;

	public static final int viewK2;

	public static final int viewK3;

	public static final int viewK4;

	public static final int viewL;

	public static final int viewL0;

	public static final int viewL1;

	public static final int viewL2;

	public static final int viewL3;

	public static final int viewL4;

	public static final int viewM;

	public static final int viewM0;

	public static final int viewM1;

	public static final int viewM2;

	public static final int viewM3;

	public static final int viewM4;

	public static final int viewN;

	public static final int viewN0;

	public static final int viewN1;

	public static final int viewN2;

	public static final int viewN3;

	public static final int viewN4;

	public static final int viewO;

	public static final int viewO0;

	public static final int viewO1;

	public static final int viewO2;

	public static final int viewO3;

	public static final int viewO4;

	public static final int viewP;

	public static final int viewP0;

	public static final int viewP1;

	public static final int viewP2;

	public static final int viewP3;

	public static final int viewP4;

	public static final int viewQ;

	public static final int viewQ0;

	public static final int viewQ1;

	public static final int viewQ2;

	public static final int viewQ3;

	public static final int viewQ4;

	public static final int viewR;

	public static final int viewR0;

	public static final int viewR1;

	public static final int viewR2;

	public static final int viewR3;

	public static final int viewR4;

	public static final int viewS;

	public static final int viewS0;

	public static final int viewS1;

	public static final int viewS2;

	public static final int viewS3;

	public static final int viewS4;

	public static final int viewT;

	public static final int viewT0;

	public static final int viewT1;

	public static final int viewT2;

	public static final int viewT3;

	public static final int viewT4;

	public static final int viewU;

	public static final int viewU0;

	public static final int viewU1;

	public static final int viewU2;

	public static final int viewU3;

	public static final int viewU4;

	public static final int viewV;

	public static final int viewV0;

	public static final int viewV1;

	public static final int viewV2;

	public static final int viewV3;

	public static final int viewV4;

	public static final int viewW;

	public static final int viewW0;

	public static final int viewW1;

	public static final int viewW2;

	public static final int viewW3;

	public static final int viewW4;

	public static final int viewX;

	public static final int viewX0;

	public static final int viewX1;

	public static final int viewX2;

	public static final int viewX3;

	public static final int viewX4;

	public static final int viewY;

	public static final int viewY0;

	public static final int viewY1;

	public static final int viewY2;

	public static final int viewY3;

	public static final int viewY4;

	public static final int viewZ;

	public static final int viewZ0;

	public static final int viewZ1;

	public static final int viewZ2;

	public static final int viewZ3;

	public static final int viewZ4;

	/**
	 * Lowercase a through r have seven names each, the bare one plus suffixes 0 to 5.
	 */
	public static final int viewa;

	public static final int viewa0;

	public static final int viewa1;

	public static final int viewa2;

	public static final int viewa3;

	public static final int viewa4;

	/**
	 * Suffix 5 exists only for a through r and holds the highest literals, from viewa5 at
	 * 2131363157 up to viewr5 at 2131363207; no uppercase or s-to-z name carries a 5.
	 */
	public static final int viewa5;

	public static final int viewb;

	public static final int viewb0;

	public static final int viewb1;

	public static final int viewb2;

	public static final int viewb3;

	public static final int viewb4;

	public static final int viewb5;

	public static final int viewc;

	public static final int viewc0;

	public static final int viewc1;

	public static final int viewc2;

	public static final int viewc3;

	public static final int viewc4;

	public static final int viewc5;

	public static final int viewd;

	public static final int viewd0;

	public static final int viewd1;

	public static final int viewd2;

	public static final int viewd3;

	public static final int viewd4;

	public static final int viewd5;

	public static final int viewe;

	public static final int viewe0;

	public static final int viewe1;

	public static final int viewe2;

	public static final int viewe3;

	public static final int viewe4;

	public static final int viewe5;

	public static final int viewf;

	public static final int viewf0;

	public static final int viewf1;

	public static final int viewf2;

	public static final int viewf3;

	public static final int viewf4;

	public static final int viewf5;

	public static final int viewg;

	public static final int viewg0;

	public static final int viewg1;

	public static final int viewg2;

	public static final int viewg3;

	public static final int viewg4;

	public static final int viewg5;

	public static final int viewh;

	public static final int viewh0;

	public static final int viewh1;

	public static final int viewh2;

	public static final int viewh3;

	public static final int viewh4;

	public static final int viewh5;

	public static final int viewi;

	public static final int viewi0;

	public static final int viewi1;

	public static final int viewi2;

	public static final int viewi3;

	public static final int viewi4;

	public static final int viewi5;

	public static final int viewj;

	public static final int viewj0;

	public static final int viewj1;

	public static final int viewj2;

	public static final int viewj3;

	public static final int viewj4;

	public static final int viewj5;

	public static final int viewk;

	public static final int viewk0;

	public static final int viewk1;

	public static final int viewk2;

	public static final int viewk3;

	public static final int viewk4;

	public static final int viewk5;

	public static final int viewl;

	public static final int viewl0;

	public static final int viewl1;

	public static final int viewl2;

	public static final int viewl3;

	public static final int viewl4;

	public static final int viewl5;

	public static final int viewm;

	public static final int viewm0;

	public static final int viewm1;

	public static final int viewm2;

	public static final int viewm3;

	public static final int viewm4;

	public static final int viewm5;

	public static final int viewn;

	public static final int viewn0;

	public static final int viewn1;

	public static final int viewn2;

	public static final int viewn3;

	public static final int viewn4;

	public static final int viewn5;

	public static final int viewo;

	public static final int viewo0;

	public static final int viewo1;

	public static final int viewo2;

	public static final int viewo3;

	public static final int viewo4;

	public static final int viewo5;

	public static final int viewp;

	public static final int viewp0;

	public static final int viewp1;

	public static final int viewp2;

	public static final int viewp3;

	public static final int viewp4;

	public static final int viewp5;

	public static final int viewq;

	public static final int viewq0;

	public static final int viewq1;

	public static final int viewq2;

	public static final int viewq3;

	public static final int viewq4;

	public static final int viewq5;

	public static final int viewr;

	public static final int viewr0;

	public static final int viewr1;

	public static final int viewr2;

	public static final int viewr3;

	public static final int viewr4;

	public static final int viewr5;

	/**
	 * views is a single int, the bare s entry of the short family, not a list; from s to z each
	 * lowercase letter stops at suffix 4 like the uppercase ones.
	 */
	public static final int views;

	public static final int views0;

	public static final int views1;

	public static final int views2;

	public static final int views3;

	public static final int views4;

	public static final int viewt;

	public static final int viewt0;

	public static final int viewt1;

	public static final int viewt2;

	public static final int viewt3;

	public static final int viewt4;

	public static final int viewu;

	public static final int viewu0;

	public static final int viewu1;

	public static final int viewu2;

	public static final int viewu3;

	public static final int viewu4;

	public static final int viewv;

	public static final int viewv0;

	public static final int viewv1;

	public static final int viewv2;

	public static final int viewv3;

	public static final int viewv4;

	public static final int vieww;

	public static final int vieww0;

	public static final int vieww1;

	public static final int vieww2;

	public static final int vieww3;

	public static final int vieww4;

	public static final int viewx;

	public static final int viewx0;

	public static final int viewx1;

	public static final int viewx2;

	public static final int viewx3;

	public static final int viewx4;

	public static final int viewy;

	public static final int viewy0;

	public static final int viewy1;

	public static final int viewy2;

	public static final int viewy3;

	public static final int viewy4;

	/**
	 * viewz (2131361976) is the last bare lowercase name and sits just below viewA (2131361982);
	 * no short name holds a value between them.
	 */
	public static final int viewz;

	public static final int viewz0;

	public static final int viewz1;

	public static final int viewz2;

	public static final int viewz3;

	public static final int viewz4;

	/**
	 * Descriptive view ids that the code reads; each is the R.id of the same name.
	 */
	public static final int actionText;

	/**
	 * The descriptive fields are listed alphabetically by spelling, and the static block assigns
	 * them in the same order; the order is only for reading, since no assignment depends on
	 * another.
	 */
	public static final int amountLayout;

	public static final int amountText;

	public static final int attachButton;

	public static final int avatar;

	public static final int avatarButton;

	public static final int avatarIcon;

	public static final int avatarImage;

	public static final int avatarView;

	public static final int backButton;

	public static final int backIv;

	public static final int birthdayRow;

	public static final int blacklistRow;

	public static final int blurBackground;

	public static final int bottomBar;

	public static final int bottomNavigation;

	public static final int btnKefu;

	public static final int btnSubmit;

	public static final int bubbleFirst;

	public static final int bubbleSecond;

	public static final int bubbleThird;

	public static final int cameraButton;

	public static final int cardAvatar;

	public static final int cardContentLayout;

	public static final int closeButton;

	public static final int codeInput;

	public static final int codeLabel;

	public static final int contentContainer;

	public static final int contentLayout;

	public static final int dayContainer;

	public static final int dayText;

	public static final int detailText;

	public static final int divider;

	public static final int emailInput;

	public static final int emailLabel;

	public static final int emailRow;

	public static final int emojiButton;

	public static final int emojiContainer;

	public static final int emojiPanelFrame;

	public static final int emptyLayout;

	public static final int emptyText;

	public static final int etIdCard;

	public static final int etName;

	public static final int expireText;

	public static final int firstText;

	public static final int fontSizeView;

	public static final int footerRow;

	public static final int footerText;

	public static final int formTitle;

	public static final int genderRow;

	public static final int greetingText;

	public static final int headerText;

	public static final int hintText;

	public static final int includedHeader;

	public static final int infoButton;

	public static final int inputBar;

	public static final int inputContainer;

	public static final int ivBackImage;

	public static final int ivFrontImage;

	public static final int layoutAuthForm;

	public static final int layoutBackImage;

	public static final int layoutFrontImage;

	public static final int layoutVerified;

	public static final int listText;

	public static final int listView;

	public static final int loadingTitleText;

	public static final int loadingView;

	public static final int mentionContainer;

	public static final int messageInput;

	public static final int moreButton;

	public static final int muteSwitch;

	public static final int nameInput;

	public static final int nameLabel;

	public static final int nameRow;

	public static final int nameText;

	public static final int openButton;

	public static final int panelContainer;

	public static final int panelFrame;

	public static final int panelSwitchLayout;

	public static final int panelView;

	public static final int passwordLabel;

	public static final int passwordRow;

	public static final int phoneInputRow;

	public static final int phoneLabel;

	public static final int phoneRow;

	public static final int pinSwitch;

	public static final int qrCodeView;

	public static final int receiveList;

	public static final int receiveTime;

	public static final int receiverAmount;

	public static final int receiverAvatar;

	public static final int receiverName;

	public static final int recordFrame;

	public static final int recyclerView;

	public static final int refreshLayout;

	public static final int resultListView;

	public static final int rewardText;

	public static final int searchButton;

	public static final int searchContainer;

	public static final int searchInput;

	public static final int secondAvatar;

	public static final int secondListView;

	public static final int secondText;

	/**
	 * Alphabetic order puts sectionEight before sectionOne; the section names count from One to
	 * Twelve, but only One, Two and Three have a matching Title field.
	 */
	public static final int sectionEight;

	public static final int sectionEleven;

	public static final int sectionFive;

	public static final int sectionFour;

	public static final int sectionNine;

	public static final int sectionOne;

	public static final int sectionOneTitle;

	public static final int sectionSeven;

	public static final int sectionSix;

	public static final int sectionTen;

	public static final int sectionThree;

	public static final int sectionThreeTitle;

	public static final int sectionTwelve;

	public static final int sectionTwo;

	public static final int sectionTwoTitle;

	public static final int sendText;

	public static final int senderAvatar;

	public static final int senderNameText;

	public static final int sideBar;

	public static final int sideBarTips;

	public static final int signIcon;

	public static final int statusText;

	public static final int submitButton;

	public static final int subtitleText;

	public static final int suggestionList;

	public static final int thirdText;

	public static final int titleText;

	public static final int toolsRow;

	public static final int tvIdCardNo;

	public static final int tvNumber;

	public static final int tvPendingHint;

	public static final int tvRealName;

	public static final int tvStatusText;

	public static final int tvSubtitle;

	public static final int tvTip;

	public static final int tvTitle;

	public static final int typeLabel;

	public static final int unitText;

	/**
	 * viewPager is a descriptive name read from com.chat.uikit.R.id.viewPager; despite the view
	 * prefix it is not part of the letter-and-digit family and has no literal.
	 */
	public static final int viewPager;

	public static final int voiceButton;

	public static final int voiceFrame;

	static {
		// Assignments run letter by letter (viewA through viewA4, then viewB and so on) rather
		// than by value; this order is free to change because no line reads another field, but
		// each blank final must get exactly one assignment here or compilation fails.
		viewA = 2131361982;
		// viewA0 (2131362215) is one above viewz0 (2131362214), so the uppercase 0 run continues
		// straight on from the lowercase 0 run.
		viewA0 = 2131362215;
		// viewA1 (2131362402) follows viewz1 (2131362401) the same way; at every suffix the
		// lowercase run comes first and the uppercase run after.
		viewA1 = 2131362402;
		// viewA2 (2131362674) is again one above viewz2 (2131362673).
		viewA2 = 2131362674;
		// viewA3 is 2131362842 while viewz3 is 2131362840, so seams between runs are not always a
		// step of one; no short name holds 2131362841.
		viewA3 = 2131362842;
		// viewA4 (2131363008) is two above viewz4 (2131363006); the uppercase suffix-4 run then
		// climbs to viewZ4 at 2131363153.
		viewA4 = 2131363008;
		viewB = 2131361983;
		viewB0 = 2131362216;
		viewB1 = 2131362407;
		viewB2 = 2131362675;
		viewB3 = 2131362846;
		viewB4 = 2131363009;
		viewC = 2131361986;
		viewC0 = 2131362219;
		viewC1 = 2131362408;
		viewC2 = 2131362677;
		viewC3 = 2131362851;
		viewC4 = 2131363010;
		// viewC is 2131361986 and viewD is 2131362010, a jump of 24, so an id cannot be derived
		// from its neighbour by arithmetic; read each field by name.
		viewD = 2131362010;
		viewD0 = 2131362220;
		viewD1 = 2131362409;
		viewD2 = 2131362685;
		viewD3 = 2131362853;
		viewD4 = 2131363019;
		viewE = 2131362011;
		viewE0 = 2131362221;
		viewE1 = 2131362416;
		viewE2 = 2131362692;
		viewE3 = 2131362857;
		viewE4 = 2131363037;
		viewF = 2131362013;
		viewF0 = 2131362224;
		viewF1 = 2131362417;
		viewF2 = 2131362693;
		viewF3 = 2131362863;
		viewF4 = 2131363040;
		viewG = 2131362015;
		// viewG0 jumps to 2131362293 from viewF0's 2131362224, 69 higher, the widest step among
		// the uppercase 0-suffixed names.
		viewG0 = 2131362293;
		viewG1 = 2131362427;
		viewG2 = 2131362694;
		viewG3 = 2131362867;
		viewG4 = 2131363041;
		viewH = 2131362020;
		viewH0 = 2131362294;
		viewH1 = 2131362428;
		viewH2 = 2131362709;
		viewH3 = 2131362868;
		viewH4 = 2131363042;
		viewI = 2131362021;
		viewI0 = 2131362295;
		viewI1 = 2131362429;
		viewI2 = 2131362719;
		viewI3 = 2131362869;
		viewI4 = 2131363046;
		viewJ = 2131362022;
		viewJ0 = 2131362307;
		viewJ1 = 2131362430;
		viewJ2 = 2131362720;
		viewJ3 = 2131362870;
		viewJ4 = 2131363049;
		viewK = 2131362048;
		viewK0 = 2131362311;
		viewK1 = 2131362443;
		viewK2 = 2131362721;
		viewK3 = 2131362876;
		viewK4 = 2131363062;
		viewL = 2131362060;
		viewL0 = 2131362312;
		viewL1 = 2131362448;
		viewL2 = 2131362722;
		viewL3 = 2131362883;
		viewL4 = 2131363068;
		viewM = 2131362061;
		viewM0 = 2131362313;
		viewM1 = 2131362451;
		viewM2 = 2131362743;
		viewM3 = 2131362886;
		viewM4 = 2131363072;
		viewN = 2131362062;
		viewN0 = 2131362314;
		viewN1 = 2131362452;
		viewN2 = 2131362751;
		viewN3 = 2131362887;
		viewN4 = 2131363076;
		viewO = 2131362063;
		viewO0 = 2131362317;
		viewO1 = 2131362456;
		viewO2 = 2131362753;
		viewO3 = 2131362888;
		viewO4 = 2131363081;
		viewP = 2131362064;
		viewP0 = 2131362321;
		viewP1 = 2131362458;
		viewP2 = 2131362754;
		viewP3 = 2131362889;
		viewP4 = 2131363087;
		viewQ = 2131362065;
		viewQ0 = 2131362324;
		viewQ1 = 2131362459;
		viewQ2 = 2131362761;
		viewQ3 = 2131362890;
		viewQ4 = 2131363093;
		viewR = 2131362066;
		viewR0 = 2131362325;
		viewR1 = 2131362468;
		viewR2 = 2131362766;
		viewR3 = 2131362891;
		viewR4 = 2131363097;
		viewS = 2131362068;
		viewS0 = 2131362330;
		viewS1 = 2131362475;
		viewS2 = 2131362768;
		viewS3 = 2131362892;
		viewS4 = 2131363106;
		viewT = 2131362070;
		viewT0 = 2131362334;
		viewT1 = 2131362482;
		viewT2 = 2131362770;
		viewT3 = 2131362905;
		viewT4 = 2131363107;
		viewU = 2131362075;
		viewU0 = 2131362335;
		viewU1 = 2131362484;
		viewU2 = 2131362771;
		viewU3 = 2131362911;
		viewU4 = 2131363122;
		viewV = 2131362078;
		viewV0 = 2131362336;
		viewV1 = 2131362490;
		viewV2 = 2131362790;
		viewV3 = 2131362913;
		viewV4 = 2131363142;
		viewW = 2131362079;
		viewW0 = 2131362337;
		viewW1 = 2131362501;
		viewW2 = 2131362793;
		viewW3 = 2131362914;
		viewW4 = 2131363149;
		viewX = 2131362084;
		viewX0 = 2131362343;
		viewX1 = 2131362506;
		viewX2 = 2131362794;
		viewX3 = 2131362915;
		viewX4 = 2131363150;
		viewY = 2131362092;
		viewY0 = 2131362348;
		viewY1 = 2131362508;
		viewY2 = 2131362795;
		viewY3 = 2131362916;
		viewY4 = 2131363152;
		// viewZ (2131362100) is the largest bare name; the next value in rank, 2131362101, belongs
		// to viewa0, not to any uppercase name.
		viewZ = 2131362100;
		viewZ0 = 2131362349;
		viewZ1 = 2131362540;
		viewZ2 = 2131362796;
		viewZ3 = 2131362917;
		viewZ4 = 2131363153;
		// viewa (2131361838) is the smallest literal in the class, and viewb at 2131361908 is
		// already 70 above it, the widest step among the bare names.
		viewa = 2131361838;
		viewa0 = 2131362101;
		// viewa1 (2131362350) starts the suffix-1 run one above viewZ0 (2131362349).
		viewa1 = 2131362350;
		// viewa2 (2131362541) sits one above viewZ1 (2131362540), while viewb2 jumps to
		// 2131362602, a step of 61.
		viewa2 = 2131362541;
		// viewa3 (2131362797) follows viewZ2 (2131362796) directly.
		viewa3 = 2131362797;
		// viewa4 (2131362918) follows viewZ3 (2131362917) directly.
		viewa4 = 2131362918;
		// viewa5 (2131363157) starts the suffix-5 run four above viewZ4 (2131363153), the largest
		// uppercase value.
		viewa5 = 2131363157;
		viewb = 2131361908;
		viewb0 = 2131362103;
		viewb1 = 2131362352;
		viewb2 = 2131362602;
		viewb3 = 2131362798;
		viewb4 = 2131362919;
		viewb5 = 2131363158;
		viewc = 2131361909;
		viewc0 = 2131362104;
		viewc1 = 2131362353;
		viewc2 = 2131362603;
		viewc3 = 2131362799;
		viewc4 = 2131362920;
		viewc5 = 2131363162;
		viewd = 2131361910;
		viewd0 = 2131362107;
		viewd1 = 2131362354;
		viewd2 = 2131362604;
		viewd3 = 2131362804;
		viewd4 = 2131362921;
		viewd5 = 2131363164;
		viewe = 2131361913;
		viewe0 = 2131362109;
		viewe1 = 2131362355;
		viewe2 = 2131362605;
		viewe3 = 2131362805;
		viewe4 = 2131362924;
		viewe5 = 2131363165;
		viewf = 2131361925;
		viewf0 = 2131362115;
		viewf1 = 2131362356;
		viewf2 = 2131362606;
		viewf3 = 2131362807;
		viewf4 = 2131362926;
		viewf5 = 2131363166;
		viewg = 2131361926;
		viewg0 = 2131362116;
		viewg1 = 2131362357;
		viewg2 = 2131362607;
		viewg3 = 2131362808;
		viewg4 = 2131362929;
		viewg5 = 2131363167;
		viewh = 2131361927;
		viewh0 = 2131362117;
		viewh1 = 2131362358;
		viewh2 = 2131362608;
		viewh3 = 2131362809;
		viewh4 = 2131362931;
		viewh5 = 2131363169;
		viewi = 2131361928;
		viewi0 = 2131362122;
		viewi1 = 2131362359;
		viewi2 = 2131362609;
		viewi3 = 2131362810;
		viewi4 = 2131362932;
		viewi5 = 2131363183;
		viewj = 2131361929;
		viewj0 = 2131362123;
		viewj1 = 2131362360;
		viewj2 = 2131362613;
		viewj3 = 2131362811;
		viewj4 = 2131362933;
		viewj5 = 2131363185;
		viewk = 2131361935;
		viewk0 = 2131362126;
		viewk1 = 2131362362;
		viewk2 = 2131362637;
		viewk3 = 2131362813;
		viewk4 = 2131362934;
		viewk5 = 2131363186;
		viewl = 2131361936;
		viewl0 = 2131362134;
		viewl1 = 2131362363;
		viewl2 = 2131362641;
		viewl3 = 2131362816;
		viewl4 = 2131362937;
		viewl5 = 2131363198;
		viewm = 2131361937;
		viewm0 = 2131362135;
		viewm1 = 2131362368;
		viewm2 = 2131362643;
		viewm3 = 2131362821;
		viewm4 = 2131362952;
		viewm5 = 2131363199;
		viewn = 2131361941;
		viewn0 = 2131362136;
		viewn1 = 2131362369;
		viewn2 = 2131362644;
		viewn3 = 2131362822;
		viewn4 = 2131362957;
		viewn5 = 2131363200;
		viewo = 2131361942;
		viewo0 = 2131362138;
		viewo1 = 2131362374;
		viewo2 = 2131362645;
		viewo3 = 2131362824;
		viewo4 = 2131362958;
		viewo5 = 2131363201;
		viewp = 2131361954;
		viewp0 = 2131362140;
		viewp1 = 2131362382;
		viewp2 = 2131362646;
		viewp3 = 2131362825;
		viewp4 = 2131362968;
		viewp5 = 2131363202;
		viewq = 2131361955;
		viewq0 = 2131362147;
		viewq1 = 2131362383;
		viewq2 = 2131362659;
		viewq3 = 2131362826;
		viewq4 = 2131362970;
		viewq5 = 2131363205;
		viewr = 2131361956;
		viewr0 = 2131362151;
		viewr1 = 2131362384;
		viewr2 = 2131362660;
		viewr3 = 2131362827;
		viewr4 = 2131362976;
		// viewr5 (2131363207) is the largest literal and the last short name, so the short family
		// spans 2131361838 to 2131363207.
		viewr5 = 2131363207;
		views = 2131361957;
		views0 = 2131362152;
		views1 = 2131362391;
		views2 = 2131362661;
		views3 = 2131362829;
		views4 = 2131362993;
		viewt = 2131361960;
		viewt0 = 2131362158;
		viewt1 = 2131362392;
		viewt2 = 2131362662;
		viewt3 = 2131362831;
		viewt4 = 2131362994;
		viewu = 2131361961;
		viewu0 = 2131362172;
		viewu1 = 2131362396;
		viewu2 = 2131362663;
		viewu3 = 2131362832;
		viewu4 = 2131362995;
		viewv = 2131361965;
		viewv0 = 2131362184;
		viewv1 = 2131362397;
		viewv2 = 2131362664;
		viewv3 = 2131362836;
		viewv4 = 2131362998;
		vieww = 2131361966;
		vieww0 = 2131362194;
		vieww1 = 2131362398;
		vieww2 = 2131362665;
		vieww3 = 2131362837;
		vieww4 = 2131363002;
		viewx = 2131361973;
		viewx0 = 2131362205;
		viewx1 = 2131362399;
		viewx2 = 2131362666;
		viewx3 = 2131362838;
		viewx4 = 2131363004;
		viewy = 2131361974;
		viewy0 = 2131362210;
		viewy1 = 2131362400;
		viewy2 = 2131362669;
		viewy3 = 2131362839;
		viewy4 = 2131363005;
		viewz = 2131361976;
		viewz0 = 2131362214;
		viewz1 = 2131362401;
		viewz2 = 2131362673;
		viewz3 = 2131362840;
		viewz4 = 2131363006;
		// Descriptive names, set from the resources aapt generates.
		actionText = com.chat.uikit.R.id.actionText;
		// From here on the values come from com.chat.uikit.R.id when this block runs, not from
		// this source; if that class cannot be loaded, initializing ViewIds fails and even the
		// literal short names above become unreadable.
		amountLayout = com.chat.uikit.R.id.amountLayout;
		amountText = com.chat.uikit.R.id.amountText;
		attachButton = com.chat.uikit.R.id.attachButton;
		avatar = com.chat.uikit.R.id.avatar;
		avatarButton = com.chat.uikit.R.id.avatarButton;
		avatarIcon = com.chat.uikit.R.id.avatarIcon;
		avatarImage = com.chat.uikit.R.id.avatarImage;
		avatarView = com.chat.uikit.R.id.avatarView;
		backButton = com.chat.uikit.R.id.backButton;
		backIv = com.chat.uikit.R.id.backIv;
		birthdayRow = com.chat.uikit.R.id.birthdayRow;
		blacklistRow = com.chat.uikit.R.id.blacklistRow;
		blurBackground = com.chat.uikit.R.id.blurBackground;
		bottomBar = com.chat.uikit.R.id.bottomBar;
		bottomNavigation = com.chat.uikit.R.id.bottomNavigation;
		btnKefu = com.chat.uikit.R.id.btnKefu;
		btnSubmit = com.chat.uikit.R.id.btnSubmit;
		bubbleFirst = com.chat.uikit.R.id.bubbleFirst;
		bubbleSecond = com.chat.uikit.R.id.bubbleSecond;
		bubbleThird = com.chat.uikit.R.id.bubbleThird;
		cameraButton = com.chat.uikit.R.id.cameraButton;
		cardAvatar = com.chat.uikit.R.id.cardAvatar;
		cardContentLayout = com.chat.uikit.R.id.cardContentLayout;
		closeButton = com.chat.uikit.R.id.closeButton;
		codeInput = com.chat.uikit.R.id.codeInput;
		codeLabel = com.chat.uikit.R.id.codeLabel;
		contentContainer = com.chat.uikit.R.id.contentContainer;
		contentLayout = com.chat.uikit.R.id.contentLayout;
		dayContainer = com.chat.uikit.R.id.dayContainer;
		dayText = com.chat.uikit.R.id.dayText;
		detailText = com.chat.uikit.R.id.detailText;
		divider = com.chat.uikit.R.id.divider;
		emailInput = com.chat.uikit.R.id.emailInput;
		emailLabel = com.chat.uikit.R.id.emailLabel;
		emailRow = com.chat.uikit.R.id.emailRow;
		emojiButton = com.chat.uikit.R.id.emojiButton;
		emojiContainer = com.chat.uikit.R.id.emojiContainer;
		emojiPanelFrame = com.chat.uikit.R.id.emojiPanelFrame;
		emptyLayout = com.chat.uikit.R.id.emptyLayout;
		emptyText = com.chat.uikit.R.id.emptyText;
		etIdCard = com.chat.uikit.R.id.etIdCard;
		etName = com.chat.uikit.R.id.etName;
		expireText = com.chat.uikit.R.id.expireText;
		firstText = com.chat.uikit.R.id.firstText;
		fontSizeView = com.chat.uikit.R.id.fontSizeView;
		footerRow = com.chat.uikit.R.id.footerRow;
		footerText = com.chat.uikit.R.id.footerText;
		formTitle = com.chat.uikit.R.id.formTitle;
		genderRow = com.chat.uikit.R.id.genderRow;
		greetingText = com.chat.uikit.R.id.greetingText;
		headerText = com.chat.uikit.R.id.headerText;
		hintText = com.chat.uikit.R.id.hintText;
		includedHeader = com.chat.uikit.R.id.includedHeader;
		infoButton = com.chat.uikit.R.id.infoButton;
		inputBar = com.chat.uikit.R.id.inputBar;
		inputContainer = com.chat.uikit.R.id.inputContainer;
		ivBackImage = com.chat.uikit.R.id.ivBackImage;
		ivFrontImage = com.chat.uikit.R.id.ivFrontImage;
		layoutAuthForm = com.chat.uikit.R.id.layoutAuthForm;
		layoutBackImage = com.chat.uikit.R.id.layoutBackImage;
		layoutFrontImage = com.chat.uikit.R.id.layoutFrontImage;
		layoutVerified = com.chat.uikit.R.id.layoutVerified;
		listText = com.chat.uikit.R.id.listText;
		listView = com.chat.uikit.R.id.listView;
		loadingTitleText = com.chat.uikit.R.id.loadingTitleText;
		loadingView = com.chat.uikit.R.id.loadingView;
		mentionContainer = com.chat.uikit.R.id.mentionContainer;
		messageInput = com.chat.uikit.R.id.messageInput;
		moreButton = com.chat.uikit.R.id.moreButton;
		muteSwitch = com.chat.uikit.R.id.muteSwitch;
		nameInput = com.chat.uikit.R.id.nameInput;
		nameLabel = com.chat.uikit.R.id.nameLabel;
		nameRow = com.chat.uikit.R.id.nameRow;
		nameText = com.chat.uikit.R.id.nameText;
		openButton = com.chat.uikit.R.id.openButton;
		panelContainer = com.chat.uikit.R.id.panelContainer;
		panelFrame = com.chat.uikit.R.id.panelFrame;
		panelSwitchLayout = com.chat.uikit.R.id.panelSwitchLayout;
		panelView = com.chat.uikit.R.id.panelView;
		passwordLabel = com.chat.uikit.R.id.passwordLabel;
		passwordRow = com.chat.uikit.R.id.passwordRow;
		phoneInputRow = com.chat.uikit.R.id.phoneInputRow;
		phoneLabel = com.chat.uikit.R.id.phoneLabel;
		phoneRow = com.chat.uikit.R.id.phoneRow;
		pinSwitch = com.chat.uikit.R.id.pinSwitch;
		qrCodeView = com.chat.uikit.R.id.qrCodeView;
		receiveList = com.chat.uikit.R.id.receiveList;
		receiveTime = com.chat.uikit.R.id.receiveTime;
		receiverAmount = com.chat.uikit.R.id.receiverAmount;
		receiverAvatar = com.chat.uikit.R.id.receiverAvatar;
		receiverName = com.chat.uikit.R.id.receiverName;
		recordFrame = com.chat.uikit.R.id.recordFrame;
		recyclerView = com.chat.uikit.R.id.recyclerView;
		refreshLayout = com.chat.uikit.R.id.refreshLayout;
		resultListView = com.chat.uikit.R.id.resultListView;
		rewardText = com.chat.uikit.R.id.rewardText;
		searchButton = com.chat.uikit.R.id.searchButton;
		searchContainer = com.chat.uikit.R.id.searchContainer;
		searchInput = com.chat.uikit.R.id.searchInput;
		secondAvatar = com.chat.uikit.R.id.secondAvatar;
		secondListView = com.chat.uikit.R.id.secondListView;
		secondText = com.chat.uikit.R.id.secondText;
		sectionEight = com.chat.uikit.R.id.sectionEight;
		sectionEleven = com.chat.uikit.R.id.sectionEleven;
		sectionFive = com.chat.uikit.R.id.sectionFive;
		sectionFour = com.chat.uikit.R.id.sectionFour;
		sectionNine = com.chat.uikit.R.id.sectionNine;
		sectionOne = com.chat.uikit.R.id.sectionOne;
		sectionOneTitle = com.chat.uikit.R.id.sectionOneTitle;
		sectionSeven = com.chat.uikit.R.id.sectionSeven;
		sectionSix = com.chat.uikit.R.id.sectionSix;
		sectionTen = com.chat.uikit.R.id.sectionTen;
		sectionThree = com.chat.uikit.R.id.sectionThree;
		sectionThreeTitle = com.chat.uikit.R.id.sectionThreeTitle;
		sectionTwelve = com.chat.uikit.R.id.sectionTwelve;
		sectionTwo = com.chat.uikit.R.id.sectionTwo;
		sectionTwoTitle = com.chat.uikit.R.id.sectionTwoTitle;
		sendText = com.chat.uikit.R.id.sendText;
		senderAvatar = com.chat.uikit.R.id.senderAvatar;
		senderNameText = com.chat.uikit.R.id.senderNameText;
		sideBar = com.chat.uikit.R.id.sideBar;
		sideBarTips = com.chat.uikit.R.id.sideBarTips;
		signIcon = com.chat.uikit.R.id.signIcon;
		statusText = com.chat.uikit.R.id.statusText;
		submitButton = com.chat.uikit.R.id.submitButton;
		subtitleText = com.chat.uikit.R.id.subtitleText;
		suggestionList = com.chat.uikit.R.id.suggestionList;
		thirdText = com.chat.uikit.R.id.thirdText;
		titleText = com.chat.uikit.R.id.titleText;
		toolsRow = com.chat.uikit.R.id.toolsRow;
		tvIdCardNo = com.chat.uikit.R.id.tvIdCardNo;
		tvNumber = com.chat.uikit.R.id.tvNumber;
		tvPendingHint = com.chat.uikit.R.id.tvPendingHint;
		tvRealName = com.chat.uikit.R.id.tvRealName;
		tvStatusText = com.chat.uikit.R.id.tvStatusText;
		tvSubtitle = com.chat.uikit.R.id.tvSubtitle;
		tvTip = com.chat.uikit.R.id.tvTip;
		tvTitle = com.chat.uikit.R.id.tvTitle;
		typeLabel = com.chat.uikit.R.id.typeLabel;
		unitText = com.chat.uikit.R.id.unitText;
		// Each line copies one library id; a field declared above with no line here, or a line
		// naming an R.id member that does not exist, stops compilation.
		viewPager = com.chat.uikit.R.id.viewPager;
		voiceButton = com.chat.uikit.R.id.voiceButton;
		voiceFrame = com.chat.uikit.R.id.voiceFrame;
	}
}
