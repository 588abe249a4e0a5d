/**
 * Constructs a Bet from information about the nature of the bet, and its
 * position on the display
 * Type of Bet	Matching Bet Numbers	Payout
 * straight		a single number			35 : 1
 * column		one of the columns		2 : 1
 * dozen		one of the dozens		2 : 1
 * even-money	half of the field		1 : 1
 * split		two adjacent numbers	17 : 1
 * trio			three adjacent numbers	11 : 1
 * corner		four adjacent numbers	8 : 1
 * double street	six adjacent numbers	5:1
 */

class Bet {		
	/**
	 * Nature of the bet, determines payout
	 */
  private int betType;
	
	/**
	 * Numbers bet on, degree of accuracy determines payout
	 */
	private int betNumber;

	/**
	 * Index supplied by the caller for this bet
	 */
  private int betIndex;
	
	/**
	 * Screen position of the chip
	 */
  private int xCoord,yCoord;
	

	/**
	 * Maps a row and column on the table to a bet type and bet number,
	 * and computes the chip's screen position.
	 */
  public Bet(int row, int col, int index, int offset)	{	
			// Columns 1 and 2 hold the even-money bets: rows 1–2 give type 3, rows 3–4 type 4,
			// rows 5–6 type 5, and column 1 or 2 gives betNumber 0 or 1.
			if (col < 3) {
				betType = (row + 5)/2;
				betNumber = col - 1; 					
			}
			else if (col == 3) {
				betType = 0;
				betNumber = 0;
			}
			else if (col == 27) {
				// Row 1, 3 or 5 gives column 3, 2 or 1.
				betType = 1;
				betNumber = (7-row)/2;
			}
			else if (row == 7) { // dozens
				betType = 2;
				// Columns 4–11 give the dozen starting at 1, columns 12–19 the one at 13, and
				// later columns the one at 25.
				betNumber = 12*((col - 4)/8) + 1;
			}
			else if (col % 2 == 1) {
				if (row == 6) {
					betType = 10;
					betNumber = (3*col - 13)/2;
				}
				else if (row % 2 == 0) {
					betType = 9;
					betNumber = (3*col - row - 9)/2;
				}
				else {
					betType = 7;
					betNumber = (3*col - row - 8)/2;
				}
			}
			else {
				if (row == 6) {
					betType = 8;
					betNumber = (3*col - 10)/2;
				}
				else if (row % 2 == 0) { // even rows
					betType = 6;
					betNumber = (3*col - row - 6)/2;
				}
				else { // odd rows
					betType = 0;
					betNumber = (3*col - row - 5)/2;
				}
			}							
					
		betIndex = index;
		
			// Offset adds a small shift of up to 8 pixels for columns 1–2, 2 for column 3, 6 for
			// column 27 and 1 elsewhere. Columns below 3 give a negative x.
			if (col < 3)	xCoord = -(46*col + offset%9);
			else if (col == 3)	xCoord = 2 + offset%3;
			else if (col == 27) xCoord = 218 + offset%7;
			else	xCoord = 8*col - 15+ offset%2;
  		// Row 1 gives y 0, row 2 gives 8.
  		yCoord = (15*row/2 - 7) + offset%2;
  }
    // Accessors
  public int GetBetType()			{ return betType; }
  public int GetBetNumber()		{ return betNumber; }
  public int GetBetIndex()		{ return betIndex; }
  public int GetXCoord()			{ return xCoord; }
  public int GetYCoord()			{ return yCoord; }

  // Determine if two bets are the same, to merge
  public boolean SameAs(Bet bet)	{
  	// Index and position are ignored, so two chips for the same bet compare equal.
  	return ((betType == bet.GetBetType()) && (betNumber == bet.GetBetNumber()));  	
  }

  // Calculate payout per dollar, given the winning number
  public int GetPayout(int number)	{
  	// Result is winnings per unit staked, not counting the stake. It is 0 on a loss or an unknown
  	// bet type, and 0 only ever pays a straight bet.
  	int payout = 0;
  	
  	switch(betType)	{
  		case 0: //straight
    		if (number == betNumber)	payout = 35;
  			break;
  		case 1: //column
    		// Column 3 holds multiples of 3, so zero must be excluded here.
    		if (betNumber == 3)	{
  				if ((number % 3 == 0) && (number > 0))	payout = 2;
    		}
    		else if (number % 3 == betNumber)	payout = 2;
  			break;
  		case 2: //dozen
    		if ((number >= betNumber) && (number <= betNumber + 11))	payout = 2;
  			break;
  		case 3: //even/odd
    		// BetNumber 1 wins on odd numbers, 0 on even; zero loses both.
    		if ((number > 0) && (number % 2 == betNumber))	payout = 1;
  			break;
  		case 4: //low/high
    		// BetNumber 0 covers 1–18, 1 covers 19–36.
    		if ((number >= 18*betNumber + 1) && (number <= 18*(betNumber + 1)))	payout = 1;
  			break;
  		case 5: //red/black
    		if (number > 0)	{
    			// Parity flips in 11–18 and 29–36. BetNumber 1 wins on odd numbers in 1–10 and
    			// 19–28 and on even ones in 11–18 and 29–36.
    			if ((number > 10) && ((number < 19) || (number > 28)))	{
    				if (number % 2 != betNumber)	payout = 1;
    			}
    			else	if (number % 2 == betNumber)	payout = 1;
    		}
  			break;
  		case 6: //split
    		if ((number == betNumber) || (number == betNumber + 1))	payout = 17;
  			break;
  		case 7: //split
    		if ((number == betNumber) || (number == betNumber + 3))	payout = 17;
  			break;
  		case 8: //trio
    		if ((number >= betNumber) && (number <= betNumber + 2))	payout = 11;  			  			
  			break;
  		case 9: //corner
    		if ((number == betNumber) || (number == betNumber + 1) || (number == betNumber + 3) || (number == betNumber + 4))	payout = 8;
  			break;
  		case 10: //sextet
    		if ((number >= betNumber) && (number <= betNumber + 5))	payout = 5;
  			break;
  	}
    return payout;
  }
} // end Class Bet
