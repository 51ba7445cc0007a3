/*
 * Gathers integer ids as static final fields that callers read by name. The first family is a set
 * of short color-prefixed names bound to literals. The second is eight layout ids copied from
 * com.chat.uikit.R.layout. Every field is a blank final filled in the one static initializer, so
 * none is a compile-time constant: none can be a switch case label, and the first read of any
 * field runs the whole block, which also initializes com.chat.uikit.R.layout. The literals rise
 * strictly in the name order colora…colorz, colorA…colorZ, colora0…colorz0, colorA0…colorZ0,
 * colora1…colorp1, so no two color fields share a value.
 */
package app.res;

public abstract class ColorIds {

	/**
	 * Each uppercase letter has a bare name and a 0-suffixed name; the bare ones run from
	 * 2131558492 (colorA) to 2131558546 (colorZ), and the 0 ones from 2131558625 (colorA0) to
	 * 2131558669 (colorZ0).
	 */
	public static final int colorA;

	public static final int colorA0;

	public static final int colorB;

	public static final int colorB0;

	public static final int colorC;

	public static final int colorC0;

	public static final int colorD;

	public static final int colorD0;

	public static final int colorE;

	public static final int colorE0;

	public static final int colorF;

	public static final int colorF0;

	public static final int colorG;

	public static final int colorG0;

	public static final int colorH;

	public static final int colorH0;

	public static final int colorI;

	public static final int colorI0;

	public static final int colorJ;

	public static final int colorJ0;

	public static final int colorK;

	public static final int colorK0;

	public static final int colorL;

	public static final int colorL0;

	public static final int colorM;

	public static final int colorM0;

	public static final int colorN;

	public static final int colorN0;

	public static final int colorO;

	public static final int colorO0;

	public static final int colorP;

	public static final int colorP0;

	public static final int colorQ;

	public static final int colorQ0;

	public static final int colorR;

	public static final int colorR0;

	public static final int colorS;

	public static final int colorS0;

	public static final int colorT;

	public static final int colorT0;

	public static final int colorU;

	public static final int colorU0;

	public static final int colorV;

	public static final int colorV0;

	public static final int colorW;

	public static final int colorW0;

	public static final int colorX;

	public static final int colorX0;

	public static final int colorY;

	public static final int colorY0;

	public static final int colorZ;

	public static final int colorZ0;

	/**
	 * Lowercase names hold the lowest values, from colora at 2131558445 to colorz at 2131558490,
	 * two below colorA; identifiers are case-sensitive, so colorA and colora are distinct fields
	 * with different values.
	 */
	public static final int colora;

	public static final int colora0;

	/**
	 * Only the letters a through p have a 1-suffixed name; these hold the largest values, from
	 * 2131558670 (colora1, one above colorZ0) to 2131558823 (colorp1).
	 */
	public static final int colora1;

	public static final int colorb;

	public static final int colorb0;

	public static final int colorb1;

	public static final int colorc;

	public static final int colorc0;

	public static final int colorc1;

	public static final int colord;

	public static final int colord0;

	public static final int colord1;

	public static final int colore;

	public static final int colore0;

	public static final int colore1;

	public static final int colorf;

	public static final int colorf0;

	public static final int colorf1;

	public static final int colorg;

	public static final int colorg0;

	public static final int colorg1;

	public static final int colorh;

	public static final int colorh0;

	public static final int colorh1;

	public static final int colori;

	public static final int colori0;

	public static final int colori1;

	public static final int colorj;

	public static final int colorj0;

	public static final int colorj1;

	public static final int colork;

	public static final int colork0;

	public static final int colork1;

	public static final int colorl;

	public static final int colorl0;

	public static final int colorl1;

	public static final int colorm;

	public static final int colorm0;

	public static final int colorm1;

	public static final int colorn;

	public static final int colorn0;

	public static final int colorn1;

	public static final int coloro;

	public static final int coloro0;

	public static final int coloro1;

	public static final int colorp;

	public static final int colorp0;

	public static final int colorp1;

	/**
	 * From colorq onward each lowercase letter stops at the 0 suffix; no colorq1 through colorz1
	 * field exists.
	 */
	public static final int colorq;

	public static final int colorq0;

	public static final int colorr;

	public static final int colorr0;

	/**
	 * colors is one int like its neighbours, the bare s entry, not a collection.
	 */
	public static final int colors;

	public static final int colors0;

	public static final int colort;

	public static final int colort0;

	public static final int coloru;

	public static final int coloru0;

	public static final int colorv;

	public static final int colorv0;

	public static final int colorw;

	public static final int colorw0;

	public static final int colorx;

	public static final int colorx0;

	public static final int colory;

	public static final int colory0;

	public static final int colorz;

	public static final int colorz0;

	/**
	 * Layout ids read through this class; each is the R.layout of the snake_case name.
	 */
	public static final int act_chat_layout;

	public static final int form;

	/**
	 * Only act_chat_layout keeps the snake_case spelling of its source; form is one word either
	 * way, and the other six are camelCase renderings such as itemLayout for item_layout.
	 */
	public static final int itemLayout;

	public static final int profileSettings;

	/**
	 * Holds the same value as LayoutIds.refresh_list, since both read
	 * com.chat.uikit.R.layout.refresh_list; simpleList likewise matches LayoutIds.simple_list.
	 */
	public static final int refreshList;

	public static final int searchBar;

	public static final int searchList;

	public static final int simpleList;

	static {
		// Assignments are grouped by letter rather than by value; their order has no effect
		// because no assignment reads another field, but every blank final above must be assigned
		// exactly once here or the class will not compile.
		colorA = 2131558492;
		colorA0 = 2131558625;
		colorB = 2131558493;
		colorB0 = 2131558626;
		colorC = 2131558498;
		colorC0 = 2131558631;
		// Values are not contiguous: colorC is 2131558498 and colorD is 2131558503, so no id can
		// be computed from a neighbour by adding one; read each field by name.
		colorD = 2131558503;
		colorD0 = 2131558632;
		colorE = 2131558504;
		colorE0 = 2131558633;
		colorF = 2131558506;
		colorF0 = 2131558634;
		colorG = 2131558507;
		colorG0 = 2131558635;
		colorH = 2131558508;
		colorH0 = 2131558636;
		colorI = 2131558509;
		colorI0 = 2131558637;
		colorJ = 2131558510;
		colorJ0 = 2131558638;
		colorK = 2131558511;
		colorK0 = 2131558639;
		colorL = 2131558512;
		colorL0 = 2131558640;
		colorM = 2131558513;
		colorM0 = 2131558643;
		colorN = 2131558514;
		colorN0 = 2131558644;
		colorO = 2131558515;
		colorO0 = 2131558645;
		colorP = 2131558516;
		colorP0 = 2131558646;
		colorQ = 2131558517;
		colorQ0 = 2131558651;
		colorR = 2131558518;
		colorR0 = 2131558652;
		colorS = 2131558519;
		colorS0 = 2131558656;
		colorT = 2131558520;
		colorT0 = 2131558657;
		colorU = 2131558538;
		colorU0 = 2131558661;
		colorV = 2131558541;
		colorV0 = 2131558665;
		colorW = 2131558542;
		colorW0 = 2131558666;
		colorX = 2131558544;
		colorX0 = 2131558667;
		colorY = 2131558545;
		colorY0 = 2131558668;
		colorZ = 2131558546;
		colorZ0 = 2131558669;
		colora = 2131558445;
		// colora0 (2131558547) is one above colorZ (2131558546), so the 0-suffixed run starts
		// right after the uppercase bare run.
		colora0 = 2131558547;
		colora1 = 2131558670;
		colorb = 2131558446;
		colorb0 = 2131558548;
		colorb1 = 2131558671;
		colorc = 2131558447;
		colorc0 = 2131558549;
		colorc1 = 2131558672;
		colord = 2131558448;
		colord0 = 2131558550;
		colord1 = 2131558673;
		colore = 2131558451;
		colore0 = 2131558551;
		colore1 = 2131558675;
		colorf = 2131558452;
		colorf0 = 2131558552;
		colorf1 = 2131558679;
		colorg = 2131558455;
		colorg0 = 2131558553;
		colorg1 = 2131558680;
		colorh = 2131558456;
		colorh0 = 2131558561;
		colorh1 = 2131558682;
		colori = 2131558459;
		colori0 = 2131558583;
		colori1 = 2131558759;
		colorj = 2131558460;
		colorj0 = 2131558595;
		colorj1 = 2131558776;
		colork = 2131558461;
		colork0 = 2131558596;
		colork1 = 2131558778;
		colorl = 2131558462;
		colorl0 = 2131558598;
		colorl1 = 2131558819;
		colorm = 2131558464;
		colorm0 = 2131558600;
		colorm1 = 2131558820;
		colorn = 2131558465;
		colorn0 = 2131558606;
		colorn1 = 2131558821;
		coloro = 2131558466;
		coloro0 = 2131558607;
		coloro1 = 2131558822;
		colorp = 2131558468;
		colorp0 = 2131558608;
		colorp1 = 2131558823;
		colorq = 2131558470;
		colorq0 = 2131558610;
		colorr = 2131558473;
		colorr0 = 2131558612;
		colors = 2131558474;
		colors0 = 2131558613;
		colort = 2131558476;
		colort0 = 2131558614;
		coloru = 2131558479;
		coloru0 = 2131558615;
		colorv = 2131558480;
		colorv0 = 2131558617;
		colorw = 2131558481;
		colorw0 = 2131558621;
		colorx = 2131558483;
		colorx0 = 2131558622;
		colory = 2131558484;
		colory0 = 2131558623;
		colorz = 2131558490;
		colorz0 = 2131558624;
		// Descriptive names, set from the resources aapt generates.
		act_chat_layout = com.chat.uikit.R.layout.act_chat_layout;
		// Unlike the literals above, these take whatever value com.chat.uikit.R.layout holds when
		// this block runs; if that class cannot be loaded, initialization of ColorIds fails and
		// even the literal fields become unreadable.
		form = com.chat.uikit.R.layout.form;
		itemLayout = com.chat.uikit.R.layout.item_layout;
		profileSettings = com.chat.uikit.R.layout.profile_settings;
		refreshList = com.chat.uikit.R.layout.refresh_list;
		searchBar = com.chat.uikit.R.layout.search_bar;
		searchList = com.chat.uikit.R.layout.search_list;
		simpleList = com.chat.uikit.R.layout.simple_list;
	}
}
