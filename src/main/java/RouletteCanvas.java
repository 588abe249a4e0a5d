/*
 * Draws and runs a roulette game on a MIDP Canvas: splash logos, menus, help pages, a chip
 * selector, a scrolling betting table, a spin animation and a payout screen, chosen by screenType.
 * keyPressed and commandAction change screenType and the game fields and ask for a repaint, while
 * paint draws the current screen from shared state such as myCash, myBets, the menu scroll fields
 * and the table cursor. One software timer, held as a tick count in frameCounter and run down by
 * SimpleTimerEndEvent about every 100 ms, drives the timed steps: splash changes, spin frames, key
 * suspension, payout count-up, spin-button blinking and the waitress screen. Arming it replaces
 * whatever was pending. DoSpin settles every bet at once and DoPayoutStuff then counts the
 * winnings into cash, while player totals and the waitress option live in a 21-byte record read at
 * construction and written by writeRecords.
 */
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

class RouletteCanvas extends Canvas implements CommandListener
{
    /**
     * width comes from getWidth, but height is not the canvas height: it is a fixed 128-pixel
     * layout area set in the constructor, and fontheight is the line pitch behind every text list
     * and scroll calculation.
     */
    private             int                     width,                      // screen width
                                                height,                     // screen height
                                                fontheight;                 // font height

    /**
     * Spacing in pixels; buttonheight is also the height of each softkey label strip in
     * buttonsImage and the step between the button_ constants.
     */
    private static final short                  pagemargin              =4, // margin on top and bottom of showing text 
                                                sidemargin              =8, // margin on sides
                                                buttonheight            =9; // height of softkey pictures

    private             Font                    fontSmall,                  // small font
                                                fontLarge;                  // large font

    /**
     * MIDlet passed to the constructor; used here only to ask for exit from the main menu and the
     * options menu.
     */
    private             Roulette                roulette;

    private             Timer                   timer;
    /**
     * Replaced by a new SingleTimerTask on every tick, because a java.util.TimerTask instance can
     * be scheduled only once.
     */
    private             SingleTimerTask         singletimertask;

    /**
     * Loaded once in the constructor; splashImage is later swapped for a second logo, which the
     * menu and waitress screens then draw as their header.
     */
    private             Image                   splashImage,                      // splash logo screen #1
                                                boardLImage,
                                                boardRImage,
                                                chipsImage,
                                                chipsHiImage,
                                                schipsImage,
                                                schipsHiImage,
                                                bubbleLImage,               // large speech bubble; used in several screens
                                                bubbleXLImage,              // extra large speech bubble; used in bankrupt-screen
                                                cashboxImage,
                                                spinButtonImage,            // the spin button
                                                spinButtonHiImage,
                                                buttonsImage,
                                                press1Image,
                                                press3Image,
                                                waitressImage,
                                                tboxImage;


    /**
     * Spin frames: index 0 is drawn full screen at the origin, indexes 1 to 3 as a smaller sprite
     * at (18,87), chosen by frameCount modulo 4.
     */
    private             Image[]                 spinImage               = new Image[4];
    /**
     * Result overlays picked by the colour rule in paint: index 2 for zero, otherwise 0 or 1 by
     * the number's range and parity.
     */
    private             Image[]                 resultImage             = new Image[3];

    /**
     * Built in the constructor as 7 by 4 pixel triangles rather than loaded; the grey pair marks
     * the end of a list that cannot scroll further.
     */
    private             Image                   arrowImageUpBlack,          // arrow for menu scrollbar
                                                arrowImageDownBlack,
                                                arrowImageUpGrey,
                                                arrowImageDownGrey;


    /**
     * menuItem is 1-based, so the first visible entry is menuStringArray[menuItem-1], or on rule
     * pages line menuItem of ruleBreaks; menuItem+menuLines-1 is the last visible one.
     */
    private             int                     menuItem,           	    // top line of menu shown
                                                menuLines,          	    // number of visible lines in menu
                                                menuGraphicHeight,          // height of the menu graphic above the text
                                                menuLength;                 // number of lines in menu
    
    /**
     * Rebuilt by SetMenuScreenType each time a menu screen opens.
     */
    private             String[]                menuStringArray;  

    /**
     * Decides both what paint draws and how keyPressed reads a key.
     */
    private             short                   screenType;                 // screen currently showing

    private static final short                  screen_menu             =1, // menu screen  
                                                screen_rules            =2, // rules index screen
                                                screen_play             =3, // play screen
                                                screen_spin             =4, // spin screen
                                                screen_splash           =5, // splash screen
                                                screen_payout           =6, // payout screen
                                                screen_table            =7, // table screen
                                                screen_info             =8, // player info screen
                                                screen_credits          =9, // credits screen
                                                screen_options          =10,// options menu
                                                screen_bankrupt         =11,// bankrupt screen
                                                screen_sub_rules        =12,// rule pages
                                                screen_bets             =13,// bet types index screen
                                                screen_sub_bets         =14,// bet rule pages
                                                screen_waitress         =15;// waitress screen


    /**
     * Values for timerType.
     */
    private static final short                  timer_splash            =100,
                                                timer_nokeypress        =101,
                                                timer_start             =102,
                                                timer_spin              =103,
                                                timer_payout            =104,
                                                timer_anim              =105,
                                                timer_waitress          =107;


    /**
     * Vertical offsets, in steps of buttonheight, of each label strip inside buttonsImage;
     * PaintButton raises the image by this amount so only that strip shows under its clip. For
     * example button_ok = 45 selects the sixth strip.
     */
    private static final short                  button_options          =  0,
                                                button_yes              =  9,
                                                button_no               = 18,
                                                button_select           = 27,
                                                button_done             = 36,
                                                button_ok               = 45,
                                                button_close            = 54,
                                                button_back             = 63,
                                                button_spin             = 72;

    /**
     * Accepted everywhere as an alternative to the left softkey for select and fire actions.
     */
    private static      short                   FIRE_SOFTKEY            = -5;

    /**
     * These equal Canvas.KEY_STAR (42) and KEY_POUND (35), so the star and pound keys act as the
     * left and right softkeys; keys named SOFT1 and SOFT2 and the two Commands are mapped onto the
     * same values.
     */
    private static final short                  LEFT_SOFTKEY            = 42,
                                                RIGHT_SOFTKEY           = 35;

    /**
     * Cash at a new game, and the loan added on each bankruptcy.
     */
    private static final short                  startCash               = 5000; 

    /**
     * frameCounter holds the ticks left on the one pending software timer, with -1 meaning idle;
     * timerType names the action that fires when it reaches zero; frameCount is the spin frame, 0
     * to 37.
     */
    private             int                     timerType,
                                                frameCount,
                                                frameCounter            = -1;

    /**
     * acceptKeyPresses gates every screen except the betting table, which keyPressed handles
     * before the check; spinBlink flips on each paint of the play screen while the spin button is
     * selected.
     */
    private             boolean                 spinBlink,
                                                acceptKeyPresses,
                                                soundOn                 = true;


    private         	int             	    lastSpin,           // outcome of last spin
                                                lastPayout,         // amount won (including own stake) on the most previous round
                                                lastPayoutDelta;    // added to myCash on each payout step to count up the winnings

	/**
	 * Actual canvas height; paint clears down to this, while all layout uses the fixed height.
	 */
	private 			int					    realHeight;

    private         	String              	ruleString;         // rule information

    private         	int[]                  	ruleBreaks;         // rule line breaks

    /**
     * Screen to go back to when the right softkey leaves the rules index or the options menu,
     * since each can be opened from two places.
     */
    private     		short               	rulesReturnScreen,
                                                optionsReturnScreen;      // return screens

    // number of splash screens shown so far
    private     short   screenCounter=0;

    /**
     * Empty-labelled Commands so devices that present softkeys as Commands still deliver them;
     * commandAction turns them back into key codes.
     */
    private static  final Command cmdL = new Command("", Command.SCREEN, 1);
    private static  final Command cmdR = new Command("", Command.SCREEN, 2);

    /**
     * Loads resources, sets and then restores player data, draws the arrow icons and starts the
     * splash timer; readRecords must come after InitialisePlayerVariables because it may save
     * those defaults.
     */
    public RouletteCanvas(Roulette mid)
    { 
		realHeight  =   getHeight();
		// Layout is computed for a 128-pixel-high area whatever the real screen height; paint
		// clips to this area after clearing the full screen.
		height  	=   128;

        width       =   getWidth();

    //Load fonts
        fontSmall     =   Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        // Menu and rule page line counts divide by this height, so a taller device font means
        // fewer lines per page.
        fontheight    =   fontSmall.getHeight();
        // Titles use the same font as body text; both names refer to one Font object.
        fontLarge     =   fontSmall;

     // Remember for callbacks
        this.roulette = mid;

     // Load images
        try 
        { 
            // All images share one try block, so loading stops at the first file that cannot be
            // read.
            splashImage      	= 	Image.createImage("/nGame.png");
			chipsImage		 	= 	Image.createImage("/chips.png");
			chipsHiImage	 	= 	Image.createImage("/chipshi.png");
			schipsImage		 	= 	Image.createImage("/schips.png");
			schipsHiImage	 	= 	Image.createImage("/schipshi.png");
			spinImage[0]	 	= 	Image.createImage("/spin1.png");
			spinImage[1]	 	= 	Image.createImage("/spin2.png");
			spinImage[2]	 	= 	Image.createImage("/spin3.png");
			spinImage[3]	 	= 	Image.createImage("/spin4.png");
			resultImage[0]		= 	Image.createImage("/resultR.png");
			resultImage[1]		= 	Image.createImage("/resultB.png");
			resultImage[2]		= 	Image.createImage("/resultG.png");
			bubbleXLImage 	 	= 	Image.createImage("/bubbleXL.png");
			bubbleLImage 		= 	Image.createImage("/bubbleL.png");
			cashboxImage 		= 	Image.createImage("/cashbox.png");
			buttonsImage 		= 	Image.createImage("/buttons.png");
			spinButtonImage = 	Image.createImage("/spinbutton.png");
			spinButtonHiImage = 	Image.createImage("/spinbuttonhi.png");
			press1Image 		= 	Image.createImage("/press1.png");
			press3Image 		= 	Image.createImage("/press3.png");
			boardLImage 		= 	Image.createImage("/boardL.png");
			boardRImage 		= 	Image.createImage("/boardR.png");
			tboxImage			=	Image.createImage("/tallbox.png");
			waitressImage		=	Image.createImage("/waitress.png");
        }
        catch (Exception e) { System.out.println("Image(s) not found"); }

    //Create timer
        timer 	= new Timer();

		// Defaults first, so readRecords has values to save when no record store exists and to
		// fall back to when reading fails.
		InitialisePlayerVariables();

	// Read game from local memory records 
		readRecords();

        // Image for up-arrow on black background
        arrowImageUpBlack = Image.createImage(7,4);
        Graphics g = arrowImageUpBlack.getGraphics();
        g.setColor(0x000000);
        g.fillRect(0,0,7,4);
        g.setColor(0xffffff);
        for (int i=0; i<4; i++)
            g.drawLine(3-i,i,3+i,i);

        // Image for down-arrow on black background
        arrowImageDownBlack = Image.createImage(7,4);
        // Rows narrow from 7 pixels down to 1, so the point is at the bottom.
        g = arrowImageDownBlack.getGraphics();
        g.setColor(0x000000);
        g.fillRect(0,0,7,4);
        g.setColor(0xffffff);
        for (int i=0; i<4; i++)
            g.drawLine(i,i,6-i,i);

        // Greyed-out up-arrow
        arrowImageUpGrey = Image.createImage(7,4);
        g = arrowImageUpGrey.getGraphics();
    	// The grey versions copy the black arrow, then draw three black diagonal lines across it
    	// so the white triangle looks hatched.
    	g.drawImage(arrowImageUpBlack, 0, 0, Graphics.TOP|Graphics.LEFT);
        g.setColor(0);
        for (int i=0; i<3; i++)
            g.drawLine(i*2+1,3,4+i,i);

        // Greyed-out down-arrow
        arrowImageDownGrey = Image.createImage(7,4);
        g = arrowImageDownGrey.getGraphics();
    	g.drawImage(arrowImageDownBlack, 0, 0, Graphics.TOP|Graphics.LEFT);
        g.setColor(0);
        for (int i=0; i<3; i++)
            g.drawLine(i*2+1,0,4+i,3-i);

        acceptKeyPresses   		= 	true;

		// Show the splash screen and start the timer
		screenType			 	= 	screen_splash;
		// screenType is set before the first tick, since the splash timer handler acts only while
		// the splash screen is showing.
		singletimertask 	 	= 	new SingleTimerTask(this);
		// The first tick comes after 100 ms; after that each tick schedules the next.
		timer.schedule(singletimertask,100);
        // 20 ticks of about 100 ms before the second splash image.
        StartSimpleTimer(timer_splash, 2000);

        // Both commands are mapped onto softkey codes in commandAction.
        addCommand(cmdL);
        addCommand(cmdR);
        setCommandListener(this);																
    }

    /**
     * Anything other than cmdL is treated as the right softkey; only cmdL and cmdR are added to
     * this canvas.
     */
    public void commandAction(Command c, Displayable d) {
    	
    	// Goes through keyPressed so commands follow exactly the same screen logic as hardware
    	// keys.
    	if (c == cmdL) keyPressed(LEFT_SOFTKEY); else keyPressed(RIGHT_SOFTKEY);
    	
    }
    
    // INITIALISE PLAYER INFO VARIABLES
    private void InitialisePlayerVariables()
    {
        // Start new game
        myCash				= 	startCash;
		// Lifetime counters shown on the player info screen and saved by writeRecords; lastPayout
		// is cleared so a new game starts with no pending winnings.
		myBetsLaid			= 	0;												
		myWinnings			= 	0;												
		myLosses			= 	0;												
		myBankrolls			= 	0;
        lastPayout			= 	0;
    }

	//Read records from local memory
	private void readRecords()
	{
		try
		{
			// Opened without create, so a missing store throws RecordStoreNotFoundException and
			// leads to writeRecords; record 1 is the only record this class writes.
			RecordStore rs = RecordStore.openRecordStore("r", false);
			byte[] r = rs.getRecord(1);
			rs.closeRecordStore();
            // Load player info
			myCash		 	= r[0] * 128 * 128 * 128;
            myCash         += r[1] * 128 * 128;
            myCash         += r[2] * 128;
            myCash         += r[3];
			myBetsLaid      = r[4] * 128 * 128 * 128;
            myBetsLaid     += r[5] * 128 * 128;
            myBetsLaid     += r[6] * 128;
            myBetsLaid     += r[7];
			myWinnings		= r[8] * 128 * 128 * 128;
            myWinnings     += r[9] * 128 * 128;
            myWinnings     += r[10] * 128;
            myWinnings     += r[11];
			myLosses		= r[12] * 128 * 128 * 128;
            myLosses       += r[13] * 128 * 128;
            myLosses       += r[14] * 128;
            myLosses       += r[15];
			myBankrolls		= r[16] * 128 * 128 * 128;
            myBankrolls    += r[17] * 128 * 128;
            myBankrolls    += r[18] * 128;
            myBankrolls    += r[19];
            // Byte 20 holds the waitress option, 1 for on and 0 for off.
            waitress        = (r[20] > 0);
		}
		catch (RecordStoreNotFoundException e)
		{
			writeRecords(); 
                // Create the record from the initial values
		}
		catch(Exception e)
		{ 
            // Any other failure, such as a missing record or one shorter than 21 bytes, resets the
            // player counters to a new game.
            InitialisePlayerVariables();
		}
	}


	//Write records to local memory
    void writeRecords()
    {
        try
        {
            // Layout: bytes 0-3 cash, 4-7 bets laid, 8-11 winnings, 12-15 losses, 16-19
            // bankruptcies, 20 the waitress flag.
            byte[] r = new byte[21];
 	    // Each byte is one base-128 digit, so a value round-trips only when its magnitude is below
 	    // 128^4 = 268,435,456; the top digit keeps just its value modulo 128. Negative values give
 	    // digits of the same sign, which readRecords sums back to the same number.
 	    r[0] 		= (byte) (myCash/128/128/128 % 128);
 	    r[1] 		= (byte) (myCash/128/128 % 128);
 	    r[2] 		= (byte) (myCash/128 % 128);
 	    r[3] 		= (byte) (myCash % 128); 
 	    r[4] 		= (byte) (myBetsLaid/128/128/128 % 128);
 	    r[5] 		= (byte) (myBetsLaid/128/128 % 128);
 	    r[6] 		= (byte) (myBetsLaid/128 % 128);
 	    r[7] 		= (byte) (myBetsLaid % 128); 
 	    r[8] 		= (byte) (myWinnings/128/128/128 % 128);
 	    r[9] 		= (byte) (myWinnings/128/128 % 128);
 	    r[10]		= (byte) (myWinnings/128 % 128);
 	    r[11] 		= (byte) (myWinnings % 128);
 	    r[12] 		= (byte) (myLosses/128/128/128 % 128);
 	    r[13] 		= (byte) (myLosses/128/128 % 128);
 	    r[14]		= (byte) (myLosses/128 % 128);
 	    r[15] 		= (byte) (myLosses % 128); 
 	    r[16] 		= (byte) (myBankrolls/128/128/128 % 128);
 	    r[17] 		= (byte) (myBankrolls/128/128 % 128);
 	    r[18]		= (byte) (myBankrolls/128 % 128);
 	    r[19] 		= (byte) (myBankrolls % 128);
 	    r[20] 		= (byte)(waitress ? 1 : 0); 
            // Created on demand; the first save adds record 1 and later saves overwrite it.
            RecordStore rs = RecordStore.openRecordStore("r", true);
            if (rs.getNumRecords() == 0)
            	rs.addRecord(r, 0, r.length);
            else
            	rs.setRecord(1, r, 0, r.length);
            rs.closeRecordStore();
        }
        catch(Exception e)
        {
            // A failed save is only logged; the game state in memory is unaffected.
            System.out.println("write: " + e.toString());
        }
    }	

    /**
     * Draws only the current screenType; each branch sets its own clip regions and restores a full
     * clip before drawing text or buttons.
     */
    public void paint(Graphics g2) 
    {
		
		// Spin frames after the first skip the clear, so the smaller wheel sprites are drawn over
		// the last full frame instead of a black screen.
		if (screenType != screen_spin || frameCount == 0)
		{
	        g2.setClip(0, 0, width, realHeight);
	        g2.setColor(0x000000);
	        g2.fillRect(0, 0, width, realHeight);
	        g2.setColor(0xffffff);
		}

        // Everything below is clipped to the fixed 128-pixel layout area.
        g2.setClip(0 , 0, width, height);
    
        // realWidthrt is the centre line for speech-bubble text, 25 pixels right of the screen
        // centre; l is a running y position for stacked text lines.
        int           l      = 4,             // text line position
                      realWidth      = width,
                      realWidthcent  = width/2,
                      realWidthrt    = width/2+25,
                      cursorX;

        g2.setFont(fontSmall);
        if (screenType == screen_menu)
        {
            // Logo across the top; the list starts below it at the menuGraphicHeight of 39 set by
            // SetMenuScreenType.
            g2.drawImage(splashImage, realWidth/2, 0, Graphics.TOP|Graphics.HCENTER);

            // text box a
            g2.setColor(0);
            // tboxImage is drawn twice under different clips: once behind the menu list and once,
            // bottom-anchored, behind the 10-pixel softkey strip.
            g2.setClip(0, 33, realWidth, height - 43);
            g2.drawImage(tboxImage, realWidth/2, 33, Graphics.TOP|Graphics.HCENTER);
            // text box b
            g2.setClip(0, height-10, realWidth, 10);
            g2.fillRect(0, height-10, realWidth, 10);
            g2.drawImage(tboxImage, realWidth/2, height-2, Graphics.BOTTOM|Graphics.HCENTER);
            g2.setClip(0, 0, realWidth, height);

            g2.setColor(0xffffff);
            PrintMenuStrings(g2);

            PaintMenuScrollBar(g2);
            PaintButton(g2,false,button_options);
        }else if (screenType == screen_table)
        { 

            // press 1
            g2.drawImage(press1Image, 0, 0, Graphics.TOP|Graphics.LEFT);
            // press 3
            g2.drawImage(press3Image, realWidth, 0, Graphics.TOP|Graphics.RIGHT);

            // text box a
            g2.setColor(0x008000);
            // Green background for the board area, clipped to the left board's height plus 18
            // pixels.
            g2.setClip(0, 0, realWidth, boardLImage.getHeight()+18);
            g2.fillRect(0, 0, realWidth, boardLImage.getHeight()+18);

            //setting stip between play area and buttons and money
            g2.setClip(0 , 0, realWidth, height);
            g2.setColor(0);
            // The strip between the board and the bottom softkey row shows part of tboxImage,
            // behind the cash box.
            g2.setClip(0, boardLImage.getHeight()+18, realWidth, height - (boardLImage.getHeight()+18 + 10));
            g2.drawImage(tboxImage, realWidth/2, boardLImage.getHeight()+18, Graphics.TOP|Graphics.HCENTER);

            // text box b
            g2.setClip(0, height-10, realWidth, 10);
            g2.fillRect(0, height-10, realWidth, 10);
            g2.drawImage(tboxImage, realWidth/2, height-2, Graphics.BOTTOM|Graphics.HCENTER);
            g2.setClip(0, 0, realWidth, height);

            g2.setColor(0xffffff);

            PaintButton(g2,true,button_select);
            PaintButton(g2,false,button_done);

            g2.setClip(0, 0, realWidth, height);

            if (height > 100)
            {
                // cash box
                g2.drawImage(cashboxImage, realWidth/2, height - 45, Graphics.TOP|Graphics.HCENTER);
                // The round's stake goes on the right of the cash box, remaining cash on the left
                // in black.
                g2.drawString(""+myCurrentBetAmount, realWidthcent + 10, height - 28, Graphics.BOTTOM|Graphics.LEFT);
                g2.setColor(0x000000);
                g2.drawString(""+myCash, realWidthcent - 30, height - 28, Graphics.BOTTOM|Graphics.LEFT);
            } 

            //drawing betting cursor and chip on table
            g2.translate(0,10);

            // Page 0 shows the left board image centred; pages 1 to 3 show the right board image
            // scrolled left by viewOffset[viewPage-1] pixels.
            if (viewPage == 0)
            {
                // betting table 1
                g2.drawImage(boardLImage, realWidthcent, 8, Graphics.TOP|Graphics.HCENTER);
                for(int i=0;i<myBets.size();i++)
                {
                    Bet t = (Bet) myBets.elementAt(i);
                    //  paint chips on table
                    int chipX = t.GetXCoord();
                    if (chipX < 0)
                    {
                        // Bets with a negative x coordinate belong to the left board and are
                        // placed relative to its centre, at centre - 76 - x.
                        PaintChip(g2,realWidthcent -76 - chipX, 9+t.GetYCoord(), t.GetBetIndex());
                    }
                }
                // Only columns 1 and 2 exist on page 0: column 1 puts the cursor 30 pixels left of
                // centre and column 2 16 pixels right of it.
                cursorX = realWidthcent + 46*viewCol-76;
            } else
            {
                // betting table 2-4
                g2.drawImage(boardRImage, -viewOffset[viewPage-1], 8, Graphics.TOP|Graphics.LEFT);
                for(int i=0;i<myBets.size();i++)
                {
                    Bet t = (Bet) myBets.elementAt(i);
                    //  paint chips on table
                    int chipX = t.GetXCoord() - viewOffset[viewPage-1];
                    // Chips more than 13 pixels off the left edge of the scrolled board are
                    // skipped; PaintChip's clip trims the rest.
                    if (chipX > -13)
                        PaintChip(g2,chipX, 9+t.GetYCoord(), t.GetBetIndex());
                }
                // Columns 3 and 27 have fixed cursor positions; other columns sit 8 pixels apart.
                // Column 11 on page 2 gives 11*8 - 64 - 16 = 8, and column 20 on page 3 gives 160
                // - 141 - 16 = 3.
                if (viewCol == 3) 
                {
                    cursorX = 1;
                } else if (viewCol == 27) 
                {
                    cursorX = 77;
                } else
                    cursorX = viewCol*8-viewOffset[viewPage-1]-16;
            }
            // The cursor is the selected chip's highlighted sprite; rows are 7.5 pixels apart by
            // integer division, so row 3 is drawn at y = 1 + 22 = 23 in the shifted coordinates.
            PaintChipHi(g2,cursorX,1+viewRow*15/2,betIndex);
        } else if (screenType == screen_splash)
        {
            //start screen
            g2.drawImage(splashImage, realWidth/2, height/2, Graphics.VCENTER|Graphics.HCENTER);
        } else if (screenType == screen_play)
        {
            //central play alert box
            g2.drawImage(bubbleLImage, realWidthcent, 0, Graphics.TOP|Graphics.HCENTER);
            g2.setColor(0x000000);

			// text box a
			g2.setClip(0, boardLImage.getHeight(), realWidth, height - (boardLImage.getHeight() + 10));
            g2.drawImage(tboxImage, realWidth/2, bubbleLImage.getHeight(), Graphics.TOP|Graphics.HCENTER);

            // text box b
            g2.setClip(0, height-10, realWidth, 10);
            g2.fillRect(0, height-10, realWidth, 10);
            g2.drawImage(tboxImage, realWidth/2, height-2, Graphics.BOTTOM|Graphics.HCENTER);
            g2.setClip(0 , 0, realWidth, height);

            //drawing text
            g2.drawString("Place", realWidthrt, bubbleLImage.getHeight()/2, Graphics.BOTTOM|Graphics.HCENTER);
            g2.drawString("your bets", realWidthrt, bubbleLImage.getHeight()/2, Graphics.TOP|Graphics.HCENTER);

            // chips
            g2.drawImage(chipsImage, 8, 4+bubbleLImage.getHeight(), Graphics.TOP|Graphics.LEFT);
            // betIndex 5 means the spin button is selected instead of a chip.
            if (betIndex > 4)
            {
                // spinButtonHiImage holds two 19-pixel frames side by side; the clip shows one,
                // and the shift of 0 or 19 picks which, so the button alternates each time this
                // area is repainted.
                g2.setClip(realWidth - sidemargin - 19, 4 + bubbleLImage.getHeight(), 19, 19);
                spinBlink = !spinBlink; 
                g2.drawImage(spinButtonHiImage, realWidth - sidemargin - (spinBlink ? 0 : 19), 4+bubbleLImage.getHeight(), Graphics.TOP|Graphics.HCENTER);
                g2.setClip(0, 0, realWidth, height);
            } else
            {
                // The highlighted chip strip is drawn over the plain one but clipped to the
                // 19-pixel cell of the selected chip; for betIndex 2 the cell starts at x = 8 + 38
                // = 46.
                g2.setClip(8+betIndex*19, 4+bubbleLImage.getHeight(), 19, 19);
                g2.drawImage(chipsHiImage, 8, 4+bubbleLImage.getHeight(), Graphics.TOP|Graphics.LEFT);
                g2.setClip(0, 0, realWidth, height);
                // spin button
                g2.drawImage(spinButtonImage, realWidth - sidemargin, 4+bubbleLImage.getHeight(), Graphics.TOP|Graphics.RIGHT);
            }

            // cash box
            g2.drawImage(cashboxImage, realWidthcent, height - 45, Graphics.TOP|Graphics.HCENTER);
            g2.drawString(""+myCash, realWidthcent - 30, height - 45 + 17, Graphics.BOTTOM|Graphics.LEFT);
            g2.setColor(0xffffff);
            g2.drawString(""+myCurrentBetAmount, realWidthcent + 10, height - 45 + 17, Graphics.BOTTOM|Graphics.LEFT);

            // The left label reads Spin when the spin button is selected, otherwise Select.
            PaintButton(g2,true, (betIndex == 5 ? button_spin : button_select));
            PaintButton(g2,false,button_options);
        
            g2.setClip(0 , 0, realWidth, height);
        } else if (screenType == screen_spin)
        {
            // Frame 37 is the last: the full wheel frame, then the result colour overlay and the
            // number.
            if(frameCount == 37)
            {
                // Result colour: 0 gives index 2; for 1-10 and 19-28 an odd number gives 0 and an
                // even one 1; for 11-18 and 29-36 the parity is reversed. For example 7 gives 1 -
                // 1 = 0, 12 gives 0 and 11 gives 1.
                g2.drawImage(spinImage[0], 0, 0, Graphics.TOP|Graphics.LEFT);
                    // result colour
                int resultColour = (
                    (lastSpin==0) ?
                    2 :
                    ((lastSpin > 10 && (lastSpin < 19 || lastSpin > 28)) ?
                    lastSpin%2 :
                    1-lastSpin%2)
                    );
                g2.drawImage(resultImage[resultColour], 0, 0, Graphics.TOP|Graphics.LEFT);
                g2.setFont(fontLarge);
                g2.setColor(0xffffff);
                g2.drawString(""+lastSpin, 19, 45, Graphics.BOTTOM|Graphics.HCENTER);
            } else
            {
                // Every fourth frame redraws the full wheel; the others lay sprite 1, 2 or 3 at
                // (18,87) on top of it, relying on the skipped clear.
                if (frameCount%4 == 0)
                    g2.drawImage(spinImage[frameCount%4], 0, 0, Graphics.TOP|Graphics.LEFT);
                else 
                    g2.drawImage(spinImage[frameCount%4], 18, 87, Graphics.TOP|Graphics.LEFT);
                    }

        } else if (screenType == screen_payout)
        {

            // alert box
            g2.drawImage(bubbleLImage, realWidthcent, 0, Graphics.TOP|Graphics.HCENTER);
            
			// text box a
            g2.setColor(0x000000);
			g2.setClip(0, boardLImage.getHeight(), realWidth, height - (boardLImage.getHeight() + 10));
            g2.drawImage(tboxImage, realWidth/2, boardLImage.getHeight(), Graphics.TOP|Graphics.HCENTER);

            // text box b
            g2.setClip(0, height-10, realWidth, 8);
            g2.fillRect(0, height-10, realWidth, 10);
            g2.drawImage(tboxImage, realWidth/2, height-2, Graphics.BOTTOM|Graphics.HCENTER);
            g2.setClip(0 , 0, realWidth, height);

            //drawing text
            g2.drawString(lastPayout < 0 ? "House" : "Player", realWidthrt, bubbleLImage.getHeight()/2, Graphics.BOTTOM|Graphics.HCENTER);
            g2.drawString("wins", realWidthrt, bubbleLImage.getHeight()/2, Graphics.TOP|Graphics.HCENTER);

            // cash boxes
            // cash
            g2.drawImage(cashboxImage, realWidthcent, height - 45, Graphics.TOP|Graphics.HCENTER);
            g2.drawString(""+myCash, realWidthcent - 30, height - 45 + 17, Graphics.BOTTOM|Graphics.LEFT);
            g2.setColor(0xffffff);
            // The winnings figure counts down to 0 as DoPayoutStuff moves it into myCash; the loss
            // flag of -1 shows as 0.
            g2.drawString(""+Math.max(lastPayout,0), realWidthcent + 10, height - 45 + 17, Graphics.BOTTOM|Graphics.LEFT);

            g2.drawString("Cash", realWidth/4, height - 45, Graphics.BOTTOM|Graphics.HCENTER);
            // winnings
            g2.drawString("Winnings", realWidth * 3/4, height - 45, Graphics.BOTTOM|Graphics.HCENTER);

            // The replay prompt appears only once the count-up is done or the round was lost.
            if (lastPayout <= 0)
            {
                // restart                
                g2.drawString("Play Again?", realWidthcent, height - 10, Graphics.BOTTOM|Graphics.HCENTER);
                PaintButton(g2,true,button_yes);
                PaintButton(g2,false,button_no);
                g2.setClip(0 , 0, realWidth, height);
            }    

        } else if (screenType == screen_rules)
        {
            ShowMenuAndCloseButton(g2, "RULES");
        } else if (screenType == screen_bets)
        {
            g2.drawString("Types of Bet", realWidthcent, pagemargin, Graphics.TOP|Graphics.HCENTER);

            PrintMenuStrings(g2);
            PaintMenuScrollBar(g2);
            // The bet types list returns to the rules index, so its right label is Back rather
            // than Close.
            PaintButton(g2,false,button_back);
        } else if (screenType == screen_sub_rules || screenType == screen_sub_bets)
        {
			// Draws the visible slice, lines menuItem to menuItem+menuLines-1; line numbers are
			// 1-based, so line k starts at ruleBreaks[k-1].
			for (int line=0; line<menuLines; line++) 
			{
                // A line ends before the '~' or the space at its break; a break inside a word that
                // did not fit drops nothing.
                int lineEnd = ruleBreaks[menuItem+line]-1;
                if (lineEnd < ruleString.length() && ruleString.charAt(lineEnd) != '~' && ruleString.charAt(lineEnd) != ' ') lineEnd++;
           		// if it is the title
                if(menuItem + line == 1)
                {
                    g2.drawString(ruleString.substring(ruleBreaks[menuItem+line-1],lineEnd), (width + pagemargin - sidemargin)/2,  menuGraphicHeight + fontheight*line, Graphics.TOP|Graphics.HCENTER);
                } else
                {
            	   g2.drawString(ruleString.substring(ruleBreaks[menuItem+line-1],lineEnd), pagemargin, menuGraphicHeight + fontheight*line, Graphics.TOP|Graphics.LEFT);
                   }
	        }
            PaintMenuScrollBar(g2);
            PaintButton(g2,false,button_back);
        } else if (screenType == screen_info)
        {
            g2.setFont(fontLarge);
            g2.drawString("Player Info", realWidthcent, pagemargin, Graphics.TOP|Graphics.HCENTER);
            g2.setFont(fontSmall);
            g2.drawString("Cash:", pagemargin, fontheight * 2, Graphics.TOP | Graphics.LEFT);
            g2.drawString("Bet:", pagemargin, fontheight * 3, Graphics.TOP | Graphics.LEFT);
            g2.drawString("Won:", pagemargin, fontheight * 4, Graphics.TOP | Graphics.LEFT);
            g2.drawString("Lost:", pagemargin, fontheight * 5, Graphics.TOP | Graphics.LEFT);
            g2.drawString(""+myCash, realWidth - pagemargin, fontheight * 2, Graphics.TOP | Graphics.RIGHT);
            g2.drawString(""+myBetsLaid, realWidth - pagemargin, fontheight * 3, Graphics.TOP | Graphics.RIGHT);
            g2.drawString(""+myWinnings, realWidth - pagemargin, fontheight * 4, Graphics.TOP | Graphics.RIGHT);
            g2.drawString(""+myLosses, realWidth - pagemargin, fontheight * 5, Graphics.TOP | Graphics.RIGHT);
            // The bankruptcy count shows only after the first loan.
            if (myBankrolls > 0)
            {
                g2.drawString("Bankrupt:", pagemargin, fontheight * 6, Graphics.TOP | Graphics.LEFT);
                g2.drawString(""+myBankrolls, realWidth - pagemargin, fontheight * 6, Graphics.TOP | Graphics.RIGHT);
            }

            PaintButton(g2,false,button_close);
        } else if (screenType == screen_credits)
        {
            // Credit lines stack one font height apart, starting two lines down.
            l = fontheight * 2;
            g2.setFont(fontLarge);
            g2.drawString("CREDITS", realWidthcent, pagemargin, Graphics.TOP|Graphics.HCENTER);
            g2.setFont(fontSmall);
            g2.drawString("Roulette by", realWidthcent, l, Graphics.TOP|Graphics.HCENTER);
            l = l + fontheight;
            g2.drawString("Acme Games", realWidthcent, l, Graphics.TOP|Graphics.HCENTER);
            l = l + fontheight;
            g2.drawString("Version:  2.0", realWidthcent, l, Graphics.TOP|Graphics.HCENTER);
            l = l + fontheight;
            g2.drawString("Date:  May 2003", realWidthcent, l, Graphics.TOP|Graphics.HCENTER);
            PaintButton(g2,false,button_close);
        } else if (screenType == screen_options)
        {
            ShowMenuAndCloseButton(g2,"OPTIONS");
        } else if	(screenType == screen_bankrupt)
        {
            g2.setColor(0x000000);
            g2.drawImage(bubbleXLImage, realWidth/2, height/2, Graphics.VCENTER|Graphics.HCENTER);
            // The bubble is centred vertically, and the three text lines start 4 pixels inside its
            // top edge.
            l = (height - bubbleXLImage.getHeight())/2+4;
            g2.drawString("You are bankrupt.", realWidth/2, l, Graphics.TOP|Graphics.HCENTER);
            l = l + fontheight;
            g2.drawString("The casino will", realWidth/2, l, Graphics.TOP|Graphics.HCENTER);
            l = l + fontheight;
            g2.drawString("loan you $" + startCash +".", realWidth/2, l, Graphics.TOP|Graphics.HCENTER);
            PaintButton(g2,false,button_ok);
        } else if	(screenType == screen_waitress)
        {
            // logo
            g2.drawImage(splashImage, realWidthcent, 0, Graphics.TOP|Graphics.HCENTER);
            // Drawn at the top-left over the logo; the prompt sits just above the softkey strip.
            g2.drawImage(waitressImage, 0, 0, Graphics.TOP|Graphics.LEFT);

          	// text box 1
            g2.setColor(0x000000);
            g2.setClip(0, height - (fontheight+12), realWidth, fontheight);
            g2.drawImage(tboxImage, realWidth/2, height - (fontheight+12), Graphics.TOP|Graphics.HCENTER);

          	// text box 2
            g2.setClip(0, height-12, realWidth, 12);
            g2.fillRect(0, height-12, realWidth, 12);
            g2.drawImage(tboxImage, realWidth/2, height-2, Graphics.BOTTOM|Graphics.HCENTER);
            g2.setClip(0 , 0, realWidth, height);
 
            g2.setFont(fontSmall);
            g2.setColor(0xffffff);
            g2.drawString("Are you all set?", realWidthcent, height - (fontheight+8),
                                  Graphics.TOP | Graphics.HCENTER);
        } 
    }

    /**
     * schipsImage is a horizontal strip of 15-pixel chips; shifting it left by 15*chipIndex under
     * a 15x15 clip shows one chip, so index 3 draws the strip at x - 45.
     */
    private void PaintChip(Graphics g2, int x, int y, int chipIndex)
    {
        g2.setClip(x,y,15,15);
        g2.drawImage(schipsImage, x-15*chipIndex, y, Graphics.TOP|Graphics.LEFT);
    }

    /**
     * Same as PaintChip but from the highlighted strip; used for the table cursor.
     */
    private void PaintChipHi(Graphics g2, int x, int y, int chipIndex)
    {
        g2.setClip(x,y,15,15);
        g2.drawImage(schipsHiImage, x-15*chipIndex, y, Graphics.TOP|Graphics.LEFT);
    }

    /**
     * Draws one softkey label 45 pixels wide in the bottom buttonheight rows, centred on the first
     * quarter of the width for the left key and the third quarter for the right.
     */
    private void PaintButton(Graphics g2, boolean leftButton, int top)
    {
        // For width 128 the left label starts at 32 - 22 = 10 and the right at 96 - 22 = 74.
        int buttonX = (leftButton ? width : 3*width)/4-22;

        g2.setClip(buttonX, height-buttonheight, 45, buttonheight);

        // Raising the image by top lines the chosen strip up with the clipped row.
        g2.drawImage(buttonsImage, buttonX, height-buttonheight-top, Graphics.TOP|Graphics.LEFT);
    }

    /**
     * Shared by the rules index and options screens, both of which close with the right softkey.
     */
    private void ShowMenuAndCloseButton(Graphics g2, String title)
    {
        g2.setFont(fontLarge);
        g2.drawString(title, width/2, pagemargin, Graphics.TOP | Graphics.HCENTER);
        g2.setFont(fontSmall);

        PrintMenuStrings(g2);

        PaintMenuScrollBar(g2);
        PaintButton(g2,false,button_close);
    }

    /**
     * Relies on SetMenuScreenType and CheckMenuUpAndDown keeping menuItem-1+menuLines within the
     * array.
     */
    private void PrintMenuStrings(Graphics g2)
    {
        for(int v=0;v<menuLines;v++)
            g2.drawString(menuStringArray[menuItem-1+v], sidemargin, menuGraphicHeight + 1 + fontheight*v, Graphics.TOP | Graphics.LEFT);
    }

    private void PaintMenuScrollBar(Graphics g2)
    {
        // The bar shows only when the list can scroll: something lies above the first visible line
        // or below the last.
        if(menuItem > 1 || menuItem+menuLines <= menuLength)
        {
            // Track height follows the visible lines; with five 15-pixel lines it is 64.
            int barHeight = fontheight*menuLines-11;
            g2.drawRect(width - sidemargin - 7, menuGraphicHeight + 4 + 5, 6, barHeight );
            // The thumb's offset and length are proportional to menuItem-1 and menuLines over
            // menuLength. With barHeight 64, menuLength 6 and menuLines 5, menuItem 2 gives an
            // offset of 61/6 = 10 and a length of 305/6 = 50 pixels.
            if(menuLines >= menuLength)
                g2.fillRect(width - sidemargin - 5,  menuGraphicHeight + 4 + 7, 3, barHeight-3);
            else
                g2.fillRect(width - sidemargin - 5, menuGraphicHeight + 4 + 7 + (menuItem-1)*(barHeight-3)/menuLength,
                    3, menuLines*(barHeight-3)/menuLength);

            // Each arrow greys out at its own end of the list.
            if(menuItem==1)
                g2.drawImage(arrowImageUpGrey, width-sidemargin, menuGraphicHeight + 4, Graphics.TOP|Graphics.RIGHT);
            else 
                g2.drawImage(arrowImageUpBlack, width-sidemargin, menuGraphicHeight + 4, Graphics.TOP|Graphics.RIGHT);

            if(menuItem+menuLines>menuLength)
                g2.drawImage(arrowImageDownGrey, width-sidemargin, menuGraphicHeight + 4+fontheight*menuLines, Graphics.BOTTOM|Graphics.RIGHT);
            else 
                g2.drawImage(arrowImageDownBlack, width-sidemargin, menuGraphicHeight + 4+fontheight*menuLines, Graphics.BOTTOM|Graphics.RIGHT);

        }

    }

    // MAIN KEY-PRESS CONTROL
    protected void keyPressed(int kkey) 
    {
        // Keys the device names SOFT1 and SOFT2 are folded into the star and pound codes, so later
        // checks handle one value per softkey.
        if(getKeyName(kkey).equals("SOFT1")){
            kkey = LEFT_SOFTKEY;
        }else if(getKeyName(kkey).equals("SOFT2")){
            kkey = RIGHT_SOFTKEY;
        }
        
        // The betting table is handled before the acceptKeyPresses check, so its keys are never
        // suspended.
        if (screenType == screen_table)
        {
            // In columns 1, 2 and 27 the cursor moves two rows at a time and stays on odd rows;
            // elsewhere it moves one row.
            if(getGameAction(kkey)==Canvas.UP && viewRow > 1){
                if (viewCol < 3 || viewCol == 27) 
                {
                    viewRow-=2;
                } else
                    viewRow--;
    			repaint();
            } else if (getGameAction(kkey)==Canvas.DOWN){
                // The lowest row is 5 in columns 1, 2, 3 and 27, and 7 elsewhere.
                if (viewCol < 3 || viewCol == 27) 
                {
                    if (viewRow < 4) 
                    {
                        viewRow+=2;
        				repaint();
                        }
                } else if (viewCol == 3)
                {
                    if (viewRow < 5)
                    {
                        viewRow++;
        				repaint();
                        }
                } else
                {
                    if (viewRow < 7) 
                    {
                        viewRow++;
                        // Row 7 skips columns 11 and 19: entering it there shifts the cursor to
                        // column 12 or 18.
                        if (viewRow == 7) 
                        {
                            if (viewCol == 11) 
                            {
                                ColumnIncrease();
                            } else if (viewCol == 19)
                            {
                                ColumnDecrease();
                                }
                        }
            			repaint();
                        }
                    }
            } else if (getGameAction(kkey)==Canvas.LEFT){
                // In rows 1 to 5 the cursor reaches columns 1 to 27; in rows 6 and 7 only 4 to 26.
                if (viewRow < 6) 
                {
                    if (viewCol > 1)
                    {
                        ColumnDecrease();
                        // Column 2 uses odd rows only, so arriving there on an even row moves up
                        // one.
                        if (viewCol == 2 && viewRow%2 == 0) 
                        {
                            viewRow--;
                        }
            			repaint();
                        }
                } else
                {
                    if (viewCol > 4)
                    {
                        ColumnDecrease();
                        // Row 7 skips columns 11 and 19 by stepping twice.
                        if (viewRow == 7) 
                        {
                            if (viewCol == 11 || viewCol == 19) 
                            {
                                ColumnDecrease();
                            }
                        }
                        repaint();
                        }
                    }
            } else if (getGameAction(kkey)==Canvas.RIGHT){
                if (viewRow < 6) 
                {
                    if (viewCol < 27)
                    {
                        ColumnIncrease();
                        // Column 27 also uses odd rows only.
                        if (viewCol == 27 && viewRow%2 == 0) 
                        {
                            viewRow--;
                        }
            			repaint();
                        }
                } else
                {
                    if (viewCol < 26)
                    {
                        ColumnIncrease();
                        if (viewRow == 7) 
                        {
                            if (viewCol == 11 || viewCol == 19) 
                            {
                                ColumnIncrease();
                            }
                        }
                        repaint();
                    }
                }
            } else if (kkey==KEY_NUM1)
            {
                // Key 1 jumps a page left, wrapping from 0 to 3; pages hold columns 1-2, 3-10,
                // 11-19 and 20-27, matching ColumnIncrease and ColumnDecrease.
                viewPage--;
                if (viewPage < 0) 
                {
                    viewPage = 3;
                }
                // On page 0 the row is forced odd and at most 5 to suit columns 1 and 2; other
                // pages put the cursor on column 8, 16 or 24.
                if (viewPage == 0) 
                {
					viewCol = 1; 
                    if (viewRow > 5) 
                    {
                        viewRow = 5;
                    } else if (viewRow%2 == 0)
                    {
                        viewRow --;
                        }
                } else
                {
					viewCol = 8*viewPage;
                    }
                repaint();
            } else if (kkey==KEY_NUM3)
            {
                // Key 3 jumps a page right, wrapping from 3 to 0 with the cursor on column 2;
                // otherwise it lands on column 6, 14 or 22.
                viewPage++;
                if (viewPage >= 4) 
                {
                    viewPage = 0;
					viewCol = 2; 
                    if (viewRow > 5) 
                    {
                        viewRow = 5;
                    } else if (viewRow%2 == 0)
                    {
                        viewRow --;
                        }
                } else
                {
					viewCol = 8*viewPage - 2;
                    }
                repaint();
            } else if (kkey==FIRE_SOFTKEY || kkey==LEFT_SOFTKEY)
            {
				// new bet at the cursor position
                Bet nbet = new Bet(viewRow, viewCol, betIndex, random.nextInt());
                boolean newbet = true;

                // a bet already on this spot is taken back
                for(int i=myBets.size()-1; newbet && i>=0; i--)
                {
                    // A spot that already holds a matching bet is refunded and taken back instead
                    // of getting a chip; the search stops at the first match from the end.
                    if(nbet.SameAs((Bet) myBets.elementAt(i))){
						ClearBet(i);
						newbet = false;
                    }
                }
                if(newbet)
                {
                    // The stake leaves cash as soon as the chip is placed; DoSpin later pays stake
                    // and winnings back together.
                    myCash				-=	chipValues[betIndex];
                    myCurrentBetAmount	+=	chipValues[betIndex];
                    myBetsLaid			+=	chipValues[betIndex];
                    myBets.addElement(nbet);

                    // Going below zero counts a bankruptcy and adds a loan of startCash; the bet
                    // stays placed and the bankrupt screen leads back to the table.
                    if(myCash<0){
                        myBankrolls++;
                        myCash += startCash;
					                    screenType = screen_bankrupt;
                    }
                }
    			repaint();
            } else if (kkey==RIGHT_SOFTKEY)
            {
                // Done returns to chip selection with the bets kept.
                screenType = screen_play;
    				repaint();
                }
        } else if (acceptKeyPresses)
        {

            // Menu
            if(screenType == screen_menu)
            {
                // Up and down scroll the list before the key is checked for an item, and the
                // number keys act on any entry whether visible or not.
                CheckMenuUpAndDown(kkey);
          
                if (kkey==RIGHT_SOFTKEY)
                {
                    optionsReturnScreen = screen_menu;
                    SetMenuScreenType(screen_options);

                } else
                {
                    switch (kkey) {
                    case KEY_NUM1:
                        StartNewPlay();
                        break;
                    case KEY_NUM2:
                        rulesReturnScreen = screen_menu;
                        SetMenuScreenType(screen_rules);
                        break;
                    case KEY_NUM3:
                        screenType = screen_info;
                        break;
                    case KEY_NUM4:
                        // Rebuilding the menu updates the Waitress label and also resets the
                        // scroll to the top.
                        waitress = !waitress;
                        SetMenuScreenType(screen_menu);
                        break;
                    case KEY_NUM5:
                        roulette.midletExit();
                        break;
                    case KEY_NUM6:
                        screenType = screen_credits;
                        break;
                    default:
                        break;
                    } 
                } 
            // Keypress control in play board
            } else if(screenType == screen_play)
            {
                // change bet index right
                if(getGameAction(kkey)==Canvas.RIGHT)
                {
                    // The spin button, index 5, can be selected only once a bet is on the table.
                    if(betIndex < 4 || (betIndex==4 && myCurrentBetAmount>0))
                    {
                        betIndex++;
                        // spinning animation
                        if (betIndex == 5) 
                        {
                            // Starts the 100 ms blink loop, which repaints only the button area
                            // and stops on its own once the button is no longer selected or the
                            // screen changes.
                            StartSimpleTimer(timer_anim, 100);    
                            }
                    }
                } else if(getGameAction(kkey)==Canvas.LEFT)
                // change bet index left 
                {
                    if(betIndex>0)
                        betIndex--;
                } else if (kkey==RIGHT_SOFTKEY)
                // to options menu
                {
                    optionsReturnScreen = screen_play;
                    SetMenuScreenType(screen_options);
                } else if (kkey==FIRE_SOFTKEY || kkey==LEFT_SOFTKEY)
                // spin, or proceed to table view
                {
                    if (betIndex == 5)
                    {
                        DoSpin();
                    } else
                    {
						// The table cursor always starts at the top-left cell of page 0.
						viewRow = 1;
						viewCol = 1;
                        viewPage = 0;
						screenType = screen_table;
                    }
                }
            } else if (screenType == screen_spin)
            {
                // Any key after the spin settles skips the wait: the pending timer is cancelled
                // and the payout starts at once. Keys are refused until 1000 ms after the last
                // frame.
                frameCounter = -1;
                DoPayoutStuff();
            } else if (screenType == screen_payout)
            {
                // While winnings are still counting up, a key makes the next step move all that
                // remains.
                if (lastPayout > 0)
                {
                    lastPayoutDelta = lastPayout;
                } else if (kkey==FIRE_SOFTKEY || kkey==LEFT_SOFTKEY)
                {
                    // After a round that paid out, one time in three the waitress screen comes
                    // first if that option is on; it starts a new play after 3000 ms.
                    if (lastWin>0 && 
                        (Math.abs(random.nextInt()) % 3) == 1)
                    {
                        if (waitress)
                        {
                            //Waitress tease
							screenType = screen_waitress;
							repaint();
							StartSimpleTimer(timer_waitress, 3000);    
                        } else 
                        {
                            StartNewPlay();
                        }
                    } else 
                    {
                        StartNewPlay();
                    }
                } else if (kkey==RIGHT_SOFTKEY)
                {
                    SetMenuScreenType(screen_menu);
                } 
            } else if (screenType == screen_options)
            {
                CheckMenuUpAndDown(kkey);
          
                if (kkey==RIGHT_SOFTKEY)
                {
                    // The right softkey closes options back to whichever screen opened them.
                    if (optionsReturnScreen == screen_menu) 
                    {
						SetMenuScreenType(screen_menu);
                    } else if (optionsReturnScreen == screen_play)
                    {
                        // The blink loop lapses while options are shown, so it is restarted when
                        // returning with the spin button selected.
                        if (betIndex == 5)
                        // restart the spin button animation
                        {
                            StartSimpleTimer(timer_anim, 100);
                        }
						screenType = screen_play;            
                    }
                } else 
                {
                    switch (kkey) {
                    case KEY_NUM1:
                        rulesReturnScreen = screen_options;
                        SetMenuScreenType(screen_rules);
                        break;
                    case KEY_NUM2:
                        // Restart drops placed bets without refunding them, because every counter
                        // is reset to a new game right after.
                        myBets.removeAllElements();
                        InitialisePlayerVariables();
                        StartNewPlay();
                        break;
                    case KEY_NUM3:
                        waitress = !waitress;
                        SetMenuScreenType(screen_options);
                        break;
                    case KEY_NUM4:
                        // Going to the main menu refunds every placed bet; walking backwards keeps
                        // unvisited indexes valid as elements are removed.
                        for (int i=myBets.size()-1; i>=0; i--) 
                        {
                            ClearBet(i);
                            }
                        SetMenuScreenType(screen_menu);
                        break;
                    case KEY_NUM5:
                        roulette.midletExit();
                        break;
          
                    default:
                        break;
                    }
                }
            }
            // Keypress control in rules screen
            else if(screenType == screen_rules)
            {
                // Back goes to whichever screen opened the rules index.
                if (kkey==RIGHT_SOFTKEY)
                {
                    SetMenuScreenType(rulesReturnScreen);
                } else
                {
                    switch (kkey) {
                    case KEY_NUM1:
                        SetupRulePage(1);
                        break;
                    case KEY_NUM2:
           				SetupRulePage(2);
                        break;
                    case KEY_NUM3:
           				SetupRulePage(3);
                        break;
                    case KEY_NUM4:
           				SetupRulePage(4);
                        break;
                    case KEY_NUM5:
                        SetMenuScreenType(screen_bets);
                        break;
                    default:
                        break;
                    }
                }
            // Keypress control for a particular rules screen
            } else if(screenType == screen_sub_rules)
            {
                if (kkey==RIGHT_SOFTKEY)
         			SetMenuScreenType(screen_rules);
                else
                    CheckMenuUpAndDown(kkey);
            } else if(screenType == screen_sub_bets)
            {
                if (kkey==RIGHT_SOFTKEY)
         			SetMenuScreenType(screen_bets);
                else
                    CheckMenuUpAndDown(kkey);
            } else if(screenType == screen_bets)
            {
                // Scrolling is checked before the number keys, as on the main menu.
                CheckMenuUpAndDown(kkey);
                if (kkey==RIGHT_SOFTKEY)
                {
					SetMenuScreenType(screen_rules);
                } else
                {
                    switch (kkey) {
                    case KEY_NUM1:
                        SetupRulePage(5);
                        break;
                    case KEY_NUM2:
                        SetupRulePage(6);
                        break;
                    case KEY_NUM3:
                        SetupRulePage(7);
                        break;
                    case KEY_NUM4:
                        SetupRulePage(8);
                        break;
                    case KEY_NUM5:
                        SetupRulePage(9);
                        break;
                    case KEY_NUM6:
                        SetupRulePage(10);
                        break;
                    case KEY_NUM7:
                        SetupRulePage(11);
                        break;
                    case KEY_NUM8:
                        SetupRulePage(12);
                        break;
                    default:
                        break;
                    }
                }
            }
            else if(screenType == screen_bankrupt)
            {
                // right softkey - back to table
                if (kkey==RIGHT_SOFTKEY)
                {
                    // The bankrupt screen is reached only from the table, and play resumes there
                    // after the loan.
                    screenType = screen_table;
                }
            } else if (screenType == screen_splash)
            {
				try 
				{ 
					// A key skips the splash sequence; the second logo is loaded here so the menu
					// header matches the timed sequence, and a failed load keeps the first.
					splashImage = Image.createImage("/roulette.png"); 
				}
        		catch (Exception e) { }
        		// Cancels the pending splash timer.
        		frameCounter = -1;
        		SetMenuScreenType(screen_menu);
            } else if(kkey==RIGHT_SOFTKEY)
            // back to main menu
            {
                // Player info and credits return to the main menu on the right softkey.
                SetMenuScreenType(screen_menu);
            }
            // A repaint follows every key accepted on these screens, even when nothing changed.
            repaint();
        }
    }

    /**
     * Refunds a placed chip: cash goes back up, and the round's stake and the lifetime bets-laid
     * total go down by the chip value, so a taken-back chip leaves the statistics as they were.
     */
    private void ClearBet(int index)
    {
        short amount = chipValues[((Bet) myBets.elementAt(index)).GetBetIndex()];

        // add it back
        myCash				+= amount;
        myCurrentBetAmount	-= amount;
        myBetsLaid			-= amount;

        // Removal shifts later elements down, so callers looping over bets go from the end.
        myBets.removeElementAt(index);  
    }

    /**
     * Moving left into columns 2, 10 and 19 enters the previous page; the checks test the column
     * reached.
     */
    private void ColumnDecrease()
    {
        viewCol--;
        if (viewCol == 2 || viewCol == 10 || viewCol == 19) 
        {
            viewPage--;
        }
    }

    /**
     * Moving right into columns 3, 11 and 20 enters the next page, so pages cover columns 1-2,
     * 3-10, 11-19 and 20-27.
     */
    private void ColumnIncrease()
    {
        viewCol++;
        if (viewCol == 3 || viewCol == 11 || viewCol == 20) 
        {
            viewPage++;
        }
    }

    /**
     * Starts a betting round with the first chip selected; cash is untouched, and after a spin the
     * bets are already cleared by DoSpin.
     */
    private void StartNewPlay()
	{
        // starting bet is $5
        betIndex = 0;

        myCurrentBetAmount = 0;

        screenType = screen_play;
    }

    // make a spin 
	private void DoSpin()
	{

		// add up amount won
		lastSpin			=	Math.abs(random.nextInt()) % 37;
		// The spin picks 0 to 36 from the random source; lastPayout then sums what the round
		// returns, stake included.
		lastPayout			=	0;

		// The round's stake is cleared because every bet is settled now.
		myCurrentBetAmount 	= 	0;

		// Each bet pays GetPayout(lastSpin) times its chip value, and a positive result also
		// returns the stake. For a 10 chip and a multiplier of 35, winAmount is 350, lastPayout
		// grows by 360 and myWinnings by 350.
		for(int winAmount, i = myBets.size()-1; i>=0; i--)
		{
            Bet t = (Bet) myBets.elementAt(i);
            short chip = chipValues[t.GetBetIndex()];

            winAmount			= 	t.GetPayout(lastSpin) * chip;

			if (winAmount > 0)
			{
				lastPayout 	+= 	winAmount + chip;
				myWinnings 	+= 	winAmount;
			} else
			{
				// A losing bet adds its chip to losses; its stake already left cash when placed.
				myLosses 	+= 	chip;
				}
        }
        // Above zero exactly when the round paid something out.
        lastWin = lastPayout;

        // Settled bets are discarded, so the table starts empty next round.
        myBets.removeAllElements();

		// step for counting the payout up into the cash
        lastPayoutDelta = (lastPayout > 5000) ? 50 : ( (lastPayout > 2500) ? 25 : ((lastPayout > 1000) ? 10 : 5));

        // flag lastPayout as a loser if zero
        if(lastPayout == 0){
            // -1 marks a round that returned nothing, for the payout screen and DoPayoutStuff.
            lastPayout = -1;
        }

		screenType = screen_spin;
		// Keys stay off for the whole animation; the last frame holds them off a further 1000 ms
		// before re-enabling.
		acceptKeyPresses = false;
		frameCount = 0;
		// Frame delays grow from 100 to 400 ms as the wheel slows; see the timer_spin case.
		StartSimpleTimer(timer_spin,100);    
	}

    /**
     * Scrolls by one line, keeping menuItem at least 1 and menuItem+menuLines-1 at most
     * menuLength.
     */
    private void CheckMenuUpAndDown(int kkey)
    {
        if(getGameAction(kkey)==Canvas.UP)
        {
            if(menuItem > 1)
                menuItem--;
        } else if(getGameAction(kkey)==Canvas.DOWN)
        {
            if(menuItem+menuLines <= menuLength)
                menuItem++;
        }
    }

    // SET UP A MENU SCREEN
    private void SetMenuScreenType(short menuScreenType)
    {
        // The main menu reserves only 4 pixels at the bottom; the other menus keep room for the
        // softkey labels.
        int bottomSpace = buttonheight;
        if (menuScreenType==screen_menu)// menu
        {
            // Labels carry the number key that keyPressed uses to act on them.
            menuStringArray    = new String[] {"1. Play","2. Rules","3. Player Info","4. Waitress: on","5. Exit","6. Credits"};
            if (!waitress) 
            {
                menuStringArray[3] = "4. Waitress: off";
            }
            // The main menu list begins below the 39-pixel logo area.
            menuGraphicHeight  	= 39;
            bottomSpace = 4;
        } else if (menuScreenType==screen_options)// options
        {
            menuStringArray    = new String[] {"1. Help","2. Restart","3. Waitress: on","4. Main Menu","5. Exit"};
            if (!waitress) 
            {
                menuStringArray[2] = "3. Waitress: off";
            }
            // Other menus begin below the title line drawn by ShowMenuAndCloseButton.
            menuGraphicHeight  	= pagemargin+fontLarge.getHeight()+3;
        } else if (menuScreenType==screen_rules)// rules 
        {
            menuStringArray    = new String[] {"1. The basics", "2. Choosing a Chip", "3. Placing a bet", "4. Spinning", "5. Types of bet"};
            menuGraphicHeight  	= pagemargin+fontLarge.getHeight()+3;
        } else if (menuScreenType==screen_bets)// types of bet
        {
            menuStringArray    = new String [] {"1. Straight-up", "2. Column", "3. Dozen", "4. Even-Money", "5. Split", "6. Trio", "7. Corner", "8. Six"};
            menuGraphicHeight  	= pagemargin+fontheight+3;
        } 
        // Each menu opens scrolled to the top.
        menuItem            = 1;
        menuLength        	=   menuStringArray.length;
        // Visible lines fit between the list top and the reserved bottom, capped at the list size.
        // With a 15-pixel font the main menu fits (128 - 39 - 4)/15 = 5 of its 6 lines, so the
        // scroll bar appears.
        menuLines        	= Math.min((height - menuGraphicHeight - bottomSpace)/fontheight, menuLength);
        screenType     	= menuScreenType;
    }

    // SET RULE PAGE 
    private void SetupRulePage(int rulePage)
    {
        // Builds the page text with '~' marking forced line breaks; the first segment is the
        // title. Pages 1 and 2 insert the chip values and start cash from their fields, so the
        // text follows any change to them.
        switch (rulePage) {
        case 1:
            ruleString = new StringBuffer()
                    .append("The Basics~")
                    .append("A roulette game begins when the croupier spins the wheel in one direction, and then rolls a small ball along the inner edge of the wheel in the opposite direction. The ball eventually falls into one of the numbered slots. That number is the declared winner for that game.~")
                    .append("The roulette wheel is divided into 37 slots for the ball to land, and is numbered 1 through 36 and 0. You can bet on any single number (straight up), a combination of numbers, or red or black, odd or even.~")
                    .append("You can place a bet of $").append(chipValues[0]).append(", $").append(chipValues[1]).append(", $").append(chipValues[2]).append(", $").append(chipValues[3]).append(", or $").append(chipValues[4]).append(". You begin the game with $").append(startCash).append(". If you lose all your money, the casino will loan you more.~")
                    .append("For support, contact help@acmegames.example")
                    .toString();
            break;
        case 2:
            ruleString = new StringBuffer().append("Selecting a Chip~")
                          .append("There are five different chip values: $").append(chipValues[0]).append(", $").append(chipValues[1]).append(", $").append(chipValues[2]).append(", $").append(chipValues[3]).append(", or $").append(chipValues[4])
                          .append(". Highlight the chip you want, and then confirm your choice with the Select button. You can now place the chip on the table.")
                          .toString();
            break;
        case 3:
            ruleString = "Placing a Bet~The Roulette table is split into four screens. Your chip acts as a cursor, which you control using the phone's direction buttons.~You can move to another part of the table by moving the cursor off the right or left side of the screen. Alternatively, you can jump to a different part of the table using the 1 and 3 buttons.~You place your bet by putting the chip down on the table, exactly like a casino. Move the chip into position with the direction keys and then press the Select button to place the chip on the table. You can only place one chip on each square.~If you wish to remove a chip then place the cursor over the chip and press the Select button. You can continue to place bets or you can return to the chip selection screen by selecting the Done option.";
            break;
        case 4:
            ruleString = "Spinning~To spin the wheel select the Spin button on the chip selection screen. The wheel spins and the result is displayed. The croupier will announce whether you have won or lost. Your winnings will be displayed and then added to your total cash.";
            break;
        case 5:
            ruleString = "Straight-up~Pays 35 to 1~A one-number bet.~All individual numbers plus 0.";
            break;
        case 6:
            ruleString = "Column~Pays 2 to 1~A twelve-number bet.~Pays off on any number in that vertical column.";
            break;
        case 7:
            ruleString = "Dozen~Pays 2 to 1~A twelve-number bet.~Pays off on any number in that dozen.";
            break;
        case 8:
            ruleString = "Even-Money~Pays 1 to 1~An 18 number bet.~Pays off when a number hits on 1-18/19-36, Red/Black, Even/Odd.";
            break;
        case 9:
            ruleString = "Split~Pays 17 to 1~A two-number bet.~Pays off when any one of your two numbers hit.";
            break;
        case 10:
            ruleString = "Trio~Pays 11 to 1~A three-number bet.~Pays off when any one of your three numbers hit.";
            break;
        case 11:
            ruleString = "Corner~Pays 8 to 1~A four-number bet.~Pays off when any one of your four numbers hit.";
            break;
        case 12:
            ruleString = "Six~Pays 5 to 1~A six-number bet.~Pays off when any one of your six numbers hit.";
            break;
        }

        // split into line sized chunks
        Vector breaks = new Vector();
        // Greedy word wrap: each pass records where a line starts, adds character widths until the
        // line would reach w, meets a '~' or ends the text, then picks the next start.
        int i = 0;
        int j;
        int x;
        int start = 0;
        int len = ruleString.length();
        // Usable text width leaves both side margins and a page margin; for width 128 this is 108
        // pixels.
        int w = width - (2*sidemargin + pagemargin);
        while (i < len) 
        {
            breaks.addElement(new Integer(i));
            start = i;
            x = 0;
            // The loop stops just after counting the character that made x reach w, or on a '~'
            // without counting it.
            while (x < w && i < len && ruleString.charAt(i) != '~') 
            {
                x+=fontSmall.charWidth(ruleString.charAt(i++));
            }
            // On overflow, the scan steps back to the character that did not fit and breaks after
            // the last space found before it on this line, or, with none, at that character.
            if (x >= w)
            {
                i--;
                for (j = i; j > start; j--) 
                {
                    if (ruleString.charAt(j) == ' ')
                    {
                        break;
                    }
                }
                // With no space on the line, it breaks mid-word and the character that did not fit
                // starts the next line.
                if (j > start)
                {
                    i = j + 1;
                }
            } else
            {
                // Stopped on a '~' or at the end: step past it so the next line starts after the
                // marker. For "Six~Pays..." the first line starts at 0, the scan stops at the '~'
                // at 3, and the next line starts at 4.
                i++;
            }
        }
        // ruleBreaks ends up one entry longer than the line count. Line k runs from
        // ruleBreaks[k-1] to ruleBreaks[k]-1, where the -1 drops the '~' or the space at the
        // break, or to ruleBreaks[k] at a break inside a word. For the last line, the step past the
        // end makes ruleBreaks[k]-1 equal the text length.
        breaks.addElement(new Integer(i));

        // convert it to an array
        ruleBreaks = new int[breaks.size()];
        // Copies the boxed offsets into an int array for paint.
        for (i = breaks.size()-1; i >=0; i--) 
        {
            ruleBreaks[i] = ((Integer) breaks.elementAt(i)).intValue();
        }

        // Rule pages reuse the menu scroll fields: menuItem is the first visible line, and text
        // starts at the top of the screen.
        menuItem =1;
        menuGraphicHeight = 0;
    //setup for scroller
        menuLength = ruleBreaks.length - 1;
        // Leaves room for the softkey row and a 4-pixel gap.
        menuLines = Math.min((height - buttonheight - 4) / fontheight, menuLength);
        
        // Pages 1 to 4 come from the rules index and 5 to 12 from the bet types list, so each
        // returns to its own list.
        screenType = rulePage < 5 ? screen_sub_rules : screen_sub_bets ;
    }

    /**
     * Arms the single software timer: the delay becomes 100 ms ticks, rounded down but at least
     * one, so 2000 gives 20 ticks and 50 gives 1. Arming replaces any pending timer and its
     * action.
     */
    private void StartSimpleTimer(int timer_ref, int timerDelayMs)
    {
        frameCounter = timerDelayMs/100;
        
        if (frameCounter == 0)
        {
            frameCounter = 1;
        }
        timerType = timer_ref;
    }
    
    /**
     * Loads a splash image, or puts a blank 1x1 image in its place so later drawImage calls still
     * have an image.
     */
    private void GetSplashImage(String splashFile)
	{
		try 
		{ 
			splashImage = Image.createImage(splashFile); 
		}
        catch (Exception e) 
		{ 
			splashImage = Image.createImage(1,1);
            System.out.println("Splash image "  + splashFile + " not found");
		}
	}

    /**
     * Per-tick handler: counts frameCounter down and, on reaching zero, runs the action for
     * timerType, then always schedules the next tick 100 ms later. With nothing armed,
     * frameCounter goes from 0 to -1 and stays there.
     */
    public void SimpleTimerEndEvent()
    {
        if (frameCounter > -1)
        {
            
            frameCounter--;
            if (frameCounter == 0)
            {
                switch (timerType) {
          
                case timer_splash:
                    // The splash timer acts only if the splash is still showing, since a key may
                    // already have left it.
                    if (screenType == screen_splash)
                    {
                        // The first expiry switches to the second logo and waits 3000 ms; the
                        // second opens the main menu.
                        if (screenCounter == 0)
                        {
                            screenCounter++;
				            try 
				            { 
				            	splashImage = Image.createImage("/roulette.png"); 
				            }
				            catch (Exception e) 
							{ 
	        		            // If the second logo is missing, a third image is tried, and
	        		            // GetSplashImage falls back to a blank.
	        		            GetSplashImage("/cqr.png"); 
							}

                            StartSimpleTimer(timer_splash, 3000);
                        } else 
                        {
                            SetMenuScreenType(screen_menu);
                        }
						repaint();
                    }
                    break;
                case timer_nokeypress:
                    // End of a suspension. Only the spin screen chains on: the payout starts after
                    // a further 4000 ms unless a key comes first.
                    acceptKeyPresses = true;
                    if (screenType == screen_spin)
                    {
                        StartSimpleTimer(timer_payout, 4000);
                    }
                    break;

                case timer_spin:
                    // Each spin tick shows the next frame. Delays are 100 ms until frame 14, 200
                    // ms to 27, 300 ms to 33 and 400 ms to 36, about 7.1 seconds in all counting
                    // the first tick; frame 37 then holds the result with keys off for 1000 ms.
                    frameCount++;
			        repaint();

					if (frameCount == 37) 
					{
						SuspendKeyPresses(1000);					
                    } else if (frameCount < 15)
                    {
						StartSimpleTimer(timer_spin, 100);					
                    } else if (frameCount < 28)
                    {       
						StartSimpleTimer(timer_spin, 200);					            
                    } else if (frameCount < 34)
                    {       
						StartSimpleTimer(timer_spin, 300);					            
                    } else
                    {
						StartSimpleTimer(timer_spin, 400);					            
                    }
                    break;
                case timer_payout:
                    // Repeats every 100 ms while winnings count up, because DoPayoutStuff rearms
                    // this timer.
                    DoPayoutStuff();
       	            repaint();
                    break;
                case timer_anim:
					// The blink loop rearms only while the spin button stays selected on the play
					// screen.
					if (screenType == screen_play && betIndex == 5) 
					{
                        // Repaints just the 19x19 spin button cell; each paint of it flips
                        // spinBlink.
                        repaint(width - 21, 4 + bubbleLImage.getHeight()               , 19, 19);
						StartSimpleTimer(timer_anim, 100);    
                    }
                    break;    
                case timer_waitress:
        			// After the waitress screen, a new betting round starts.
        			StartNewPlay();    
       	            repaint();
                    break;
                default:
                    break;
                }
                // Makes the queued repaint finish before the next tick is scheduled.
                serviceRepaints();
            }
        }
        // A fresh task is needed for each schedule call; this keeps the 100 ms tick running for
        // the life of the canvas.
        singletimertask = new SingleTimerTask(this);
        timer.schedule(singletimertask,100);

    }

	/**
	 * Called when the spin ends, by timer or key, and then by each payout tick. A win first shows
	 * the payout screen for 2000 ms, then moves lastPayoutDelta from lastPayout into myCash every
	 * 100 ms until nothing is left; once nothing is left, or after a loss, keys are suspended for
	 * 1500 ms on the payout screen.
	 */
	private void DoPayoutStuff()
	{
		if (lastPayout > 0)
		{
			if (screenType == screen_payout)
			{
                // update cash value
			    if (lastPayoutDelta > lastPayout){
					lastPayoutDelta = lastPayout;
                }
                // Step sizes come from DoSpin: above 5000 steps of 50, above 2500 of 25, above
                // 1000 of 10, else 5. A 3600 payout counts up in 144 steps of 25, about 14.4
                // seconds, and the capped last step leaves lastPayout at exactly 0.
                lastPayout 	-= 	lastPayoutDelta;
				myCash 		+= 	lastPayoutDelta;

				// Rearmed even after the final step; the next call then takes the zero branch and
				// suspends keys.
				StartSimpleTimer(timer_payout, 100);
			} else 
			{

				// The win is shown unchanged for 2000 ms before counting starts.
				StartSimpleTimer(timer_payout, 2000);
				screenType = screen_payout;
            }

		} else 
		{
        
			// Reached after a loss, with lastPayout at -1, or when the count-up has finished at 0;
			// keys are refused for 1500 ms after the result appears.
			SuspendKeyPresses(1500);    
			screenType = screen_payout;

		}
	}

    /**
     * Turns keys off and arms timer_nokeypress, which turns them on again; this replaces any other
     * pending timer.
     */
    private void SuspendKeyPresses(int duration)
	{
		acceptKeyPresses = false;
        StartSimpleTimer(timer_nokeypress, duration);			
	}

    /**
     * Chip denominations, indexed by betIndex 0 to 4 and by Bet.GetBetIndex when settling or
     * refunding.
     */
    private             short[]                 chipValues              = {5, 10, 20, 50, 100};

    /**
     * 0 to 4 selects a chip on the play screen; 5 selects the spin button.
     */
    private             int                     betIndex;

    // cursor position on the table and the table page shown
    private             int                     viewRow,
                                                viewCol,
                                                viewPage;

    /**
     * Pixel scroll of the right board image for pages 1, 2 and 3.
     */
    private             short[]                 viewOffset              = {0, 64, 141};

    /**
     * Shared by the spin result, the waitress chance and each new Bet.
     */
    private             Random                  random                  = new Random();

    /**
     * Sum of the chips on the table this round; raised on placing, lowered on take-back, cleared
     * by DoSpin and StartNewPlay.
     */
    private             int                     myCurrentBetAmount;

    /**
     * Persisted by writeRecords; myCash already excludes chips on the table.
     */
    private             int             	    myCash,
                                                myWinnings,
                                                myLosses,
                                                myBankrolls,
                                                myBetsLaid;

    /**
     * Payout of the last settled round, taken before a zero is flagged as -1.
     */
    private             int                     lastWin                 = 0;

    /**
     * Toggled from both menus and saved as record byte 20.
     */
    private             boolean                 waitress                = true;

        /**
         * Bets on the table this round in placement order; searched and removed from the end.
         */
        private Vector  myBets            	= new Vector();

}
