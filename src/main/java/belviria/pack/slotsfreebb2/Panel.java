/*
 * Draws the slot machine for the subject held in the Singletone and runs its spins. The
 * constructor loads bitmaps by name and cuts the subject's strip into cards, giving every reel the
 * same card list. onSizeChanged lays out the reels, labels and buttons from the view size, and
 * must run before onDraw or a touch, since both use those rects. A spin takes the bet from the
 * cash and gives each reel a count of card steps. A Handler tick then advances the reels until
 * each count runs out. When the last reel stops, finishSpin compares the pay-line cards, pays on a
 * match and tells the listener.
 */
package belviria.pack.slotsfreebb2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * The slot machine of the subject in s.Subject: draws the reels, the cash, the bet and the
 * buttons, and takes the touches. A spin pays the bet; equal cards on the pay line pay ten times
 * the bet.
 */
public class Panel extends View {

	/**
	 * Each card is crossed in four ticks, so srcY counts quarter cards; TICK is the delay in
	 * milliseconds between ticks.
	 */
	static final int STEPS_PER_CARD	= 4;
	static final int TICK			= 20;

	Singletone s = Singletone.getClientInstance();
	onGameFinishedListener listener;

	public Random random	= new Random();
	public int bet;
	public int win			= 0;

	ArrayList<Slot> slots = new ArrayList<Slot>();

	Bitmap bg, prices, bgOneSlot, cardGlow, label, label2;
	Bitmap btnMinus, btnMinusPress, btnBet, btnBetPress, btnSpin;

	Rect rPrices, rLabel, rLabel2, rMinus, rBet, rSpin;
	int cardSize;
	boolean isMinusPressed	= false;
	boolean isBetPressed	= false;

	Paint textPaint = new Paint();
	SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	int soundShuffle, soundStoped;
	Handler handler = new Handler();

	public Panel(Context context, onGameFinishedListener listener) {
		super(context);
		this.listener = listener;
		bet = s.minimalBet;

		String subject = s.Subject;
		bg = load("bg" + subject);
		prices = load(subject.equals("fruits") ? "prices" : "prices" + subject);
		bgOneSlot = load("bgoneslot");
		cardGlow = load("zzcardglow");
		label = load("label");
		label2 = load("label2");
		btnMinus = load("btn_minus");
		btnMinusPress = load("btn_minus_press");
		btnBet = load("btn_bet");
		btnBetPress = load("btn_bet_press");
		btnSpin = load("btn_spin");

		// The strip holds square cards as wide as itself, one under the other.
		Bitmap strip = load("slot_" + subject);
		int side = strip.getWidth();
		ArrayList<Graphic> cards = new ArrayList<Graphic>();
		// Integer division drops a partial row at the bottom: a strip 100 wide and 650 high gives
		// six cards, numbered 0 to 5.
		for (int n = 0; n < strip.getHeight() / side; n++)
		{
			Graphic card = new Graphic();
			card.Picture = Bitmap.createBitmap(strip, 0, n * side, side, side);
			card.Number = n;
			cards.add(card);
		}
		for (int i = 0; i < s.numberOfSlots; i++)
		{
			Slot slot = new Slot();
			slot.CardList.addAll(cards);
			slots.add(slot);
		}

		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "LETRRG.TTF"));

		soundShuffle = soundPool.load(context, R.raw.shuffle, 1);
		soundStoped = soundPool.load(context, R.raw.slotstoped, 1);
	}

	Bitmap load(String name) {
		return BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Singletone.setScreenSizePanel(w, h);

		rPrices = new Rect(w * 5 / 100, h * 2 / 100, w * 95 / 100, h * 17 / 100);
		// For a 480 by 800 view, cardSize is min(115, 120) = 115 and gap is 38, so three reels
		// start at left (480 - 345 - 76) / 2 = 29, which centres the row.
		cardSize = Math.min(w * 24 / 100, h * 15 / 100);
		int gap = cardSize / 3;
		int left = (w - s.numberOfSlots * cardSize - (s.numberOfSlots - 1) * gap) / 2;
		for (int i = 0; i < slots.size(); i++)
		{
			slots.get(i).x = left + i * (cardSize + gap);
			slots.get(i).y = h * 22 / 100;
		}
		rLabel = new Rect(w * 5 / 100, h * 72 / 100, w * 48 / 100, h * 80 / 100);
		rLabel2 = new Rect(w * 52 / 100, h * 72 / 100, w * 95 / 100, h * 80 / 100);
		rMinus = new Rect(w * 5 / 100, h * 84 / 100, w * 30 / 100, h * 96 / 100);
		rBet = new Rect(w * 35 / 100, h * 84 / 100, w * 60 / 100, h * 96 / 100);
		rSpin = new Rect(w * 65 / 100, h * 84 / 100, w * 95 / 100, h * 96 / 100);
		textPaint.setTextSize(h * 4 / 100);
	}

	/** The card k rows under the top of the reel's window; row 1 is the pay line. */
	Graphic cardAt(Slot slot, int k) {
		// srcY / STEPS_PER_CARD is the card at the top of the window, and the modulo wraps past
		// the strip's end: with 10 cards and srcY 38, row 1 is card (9 + 1) % 10 = 0.
		return slot.CardList.get((slot.srcY / STEPS_PER_CARD + k) % slot.CardList.size());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bg, null, new Rect(0, 0, getWidth(), getHeight()), null);
		canvas.drawBitmap(prices, null, rPrices, null);

		for (Slot slot : slots)
		{
			int pad = cardSize / 8;
			canvas.drawBitmap(bgOneSlot, null, new Rect(slot.x - pad, slot.y - pad, slot.x + cardSize + pad, slot.y + 3 * cardSize + pad), null);
			canvas.save();
			canvas.clipRect(slot.x, slot.y, slot.x + cardSize, slot.y + 3 * cardSize);
			// The reel's partial progress into its current card, in pixels: srcY 38 with cardSize
			// 115 gives 2 * 115 / 4 = 57. Four cards are drawn because a shifted window shows part
			// of a fourth, and the clip hides the overflow.
			int shift = slot.srcY % STEPS_PER_CARD * cardSize / STEPS_PER_CARD;
			for (int k = 0; k <= 3; k++)
			{
				int top = slot.y + k * cardSize - shift;
				canvas.drawBitmap(cardAt(slot, k).Picture, null, new Rect(slot.x, top, slot.x + cardSize, top + cardSize), null);
			}
			canvas.restore();
			if (slot.isGlow)
				canvas.drawBitmap(cardGlow, null, new Rect(slot.x, slot.y + cardSize, slot.x + cardSize, slot.y + 2 * cardSize), null);
		}

		int textShift = (int) textPaint.getTextSize() / 3;
		canvas.drawBitmap(label, null, rLabel, null);
		canvas.drawText("$" + s.TotalCash, rLabel.centerX(), rLabel.centerY() + textShift, textPaint);
		canvas.drawBitmap(label2, null, rLabel2, null);
		canvas.drawText("Bet " + bet, rLabel2.centerX(), rLabel2.centerY() + textShift, textPaint);

		canvas.drawBitmap(isMinusPressed ? btnMinusPress : btnMinus, null, rMinus, null);
		canvas.drawBitmap(isBetPressed ? btnBetPress : btnBet, null, rBet, null);
		canvas.drawBitmap(btnSpin, null, rSpin, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While the reels turn, the bet and the buttons stay as they are.
		if (isSpinning())
			return true;

		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			isMinusPressed = rMinus.contains(x, y);
			isBetPressed = rBet.contains(x, y);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			isMinusPressed = false;
			isBetPressed = false;
			// Lowering is refused when it would drop below minimalBet: with a minimum of 50, a bet
			// of 100 becomes 50, but a bet of 50 stays.
			if (rMinus.contains(x, y) && bet - s.minimalBet >= s.minimalBet)
				bet -= s.minimalBet;
			if (rBet.contains(x, y) && bet + s.minimalBet <= s.maximalBet && bet + s.minimalBet <= s.TotalCash)
				bet += s.minimalBet;
			if (rSpin.contains(x, y))
				spin();
		}
		invalidate();
		return true;
	}

	boolean isSpinning() {
		for (Slot slot : slots)
			if (slot.isSpinning)
				return true;
		return false;
	}

	void spin() {
		win = 0;
		// Without enough cash, nothing is taken and no reel turns, but the listener still hears of
		// a finished game with win 0, which lets the activity offer chips.
		if (s.TotalCash < bet)
		{
			listener.onGameFinished(this);
			return;
		}
		s.updateCash(s.TotalCash - bet);

		for (int i = 0; i < slots.size(); i++)
		{
			Slot slot = slots.get(i);
			// With 10 cards, reel 0 stops after 20 to 29 card steps, reel 1 after 30 to 39 and
			// reel 2 after 40 to 49.
			int cards = slot.CardList.size();
			// Whole turns of the strip grow with the reel's place, so each reel stops after the
			// one on its left.
			slot.xRand = cards * (2 + i) + random.nextInt(cards);
			slot.isGlow = false;
			slot.isSpinning = true;
		}
		play(soundShuffle);
		handler.postDelayed(tick, TICK);
	}

	Runnable tick = new Runnable() {
		public void run() {
			for (Slot slot : slots)
			{
				if (!slot.isSpinning)
					continue;
				slot.srcY = (slot.srcY + 1) % (slot.CardList.size() * STEPS_PER_CARD);
				// xRand counts down only when a card is aligned with the window, so a reel always
				// stops on whole cards. The first tick moves srcY off alignment, so a reel
				// advances exactly xRand cards.
				if (slot.srcY % STEPS_PER_CARD == 0 && --slot.xRand == 0)
				{
					slot.isSpinning = false;
					play(soundStoped);
					// finishSpin runs once, on the tick in which the last turning reel stops.
					if (!isSpinning())
						finishSpin();
				}
			}
			invalidate();
			if (isSpinning())
				handler.postDelayed(this, TICK);
		}
	};

	void finishSpin() {
		boolean same = true;
		for (Slot slot : slots)
			if (cardAt(slot, 1).Number != cardAt(slots.get(0), 1).Number)
				same = false;
		if (same)
		{
			// A bet of 50 wins 500, which is added to the cash that has already paid the bet.
			win = bet * 10;
			s.updateCash(s.TotalCash + win);
			for (Slot slot : slots)
				slot.isGlow = true;
		}
		listener.onGameFinished(this);
	}

	void play(int sound) {
		if (!s.isMute)
			soundPool.play(sound, 1, 1, 0, 0, 1);
	}
}
