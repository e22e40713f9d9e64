/*
 * initView inflates the ball's layout by name through MResourceUtils. onTouchEvent sorts each
 * press into a tap or a drag using the system touch slop. During a drag the ball moves by
 * translation only, while HideIm's target is shown and lit. On release, drop either hides the ball
 * or lets moveToEdge turn the translation into layout params. SharedPrefsStore keeps the side and
 * the top margin: moveToEdge writes them, and getParams reads them to place the ball next time.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.TipsBean;
import com.brarolin.sdk.dialog.HideFloatDialog;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SharedPrefsStore;

/**
 * The float ball. A tap opens the user centre; a drag moves it, shows the hide target and lights it
 * while the ball is over it. Dropped on the target the ball hides and asks through HideFloatDialog;
 * dropped elsewhere it rests on the nearer side edge, and the side (1 left, 0 right) and the height
 * are stored.
 */
public class SmallView extends FrameLayout {

    private Context mContext;
    private ImageView mImg;
    private TextView mGiftTxt;
    /**
     * Distance in pixels a finger may move before a press counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Screen coordinates of the press; raw values stay stable while the view's own translation
     * shifts under the finger.
     */
    private float mDownRawX, mDownRawY;
    /**
     * Set once the slop is crossed and cleared on each down and in drop; on release it decides
     * between a click and drop.
     */
    private boolean mIsDrag;

    public SmallView(Context context) {
        super(context);
        this.mContext = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(MResourceUtils.getLayoutId(mContext, "layout_float_img"), this);
        mImg = findViewById(MResourceUtils.getViewId(mContext, "img"));
        mGiftTxt = findViewById(MResourceUtils.getViewId(mContext, "gift_txt"));
        mImg.setImageResource(MResourceUtils.getDrawableId(mContext, "float_img"));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip counts as seen once the user centre opens.
                mGiftTxt.setVisibility(View.GONE);
                SmallViewIm.getInstance().clearTips();
                PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
            }
        });
    }

    /**
     * Layout params at the stored side and height.
     */
    LayoutParams getParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Stored side 1 puts the ball on the left; any other value puts it on the right.
        params.gravity = Gravity.TOP | (SharedPrefsStore.getInstance().getLeftOrRight() == 1 ? Gravity.LEFT : Gravity.RIGHT);
        params.topMargin = SharedPrefsStore.getInstance().getFirstLocation();
        return params;
    }

    public void showNewGift(TipsBean tipsBean) {
        // A null tip or empty text leaves the badge as it was.
        if (tipsBean == null || TextUtils.isEmpty(tipsBean.getInfo())) {
            return;
        }
        mGiftTxt.setText(tipsBean.getInfo());
        mGiftTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what routes the later move and up events to this view.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mIsDrag = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Example with a slop of 16: a 10-pixel move can still end as a tap, while at 20
                // pixels the drag starts and the target appears; after that the slop is no longer
                // checked.
                if (!mIsDrag && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                    mIsDrag = true;
                    HideIm.getInstance().show();
                    // Kept above the hide target, which is added after the ball.
                    bringToFront();
                }
                if (mIsDrag) {
                    // The translation is the total offset from the press point, so the ball
                    // follows the finger without a layout pass; its layout position changes only
                    // in moveToEdge.
                    setTranslationX(dx);
                    setTranslationY(dy);
                    HideIm.getInstance().setBright(isOnHideView());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsDrag) {
                    drop();
                } else {
                    // performClick runs the click listener set in initView and sends the
                    // accessibility click event.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag is dropped like a release, so the target is hidden and the ball
                // still lands somewhere; a cancelled tap does nothing.
                if (mIsDrag) {
                    drop();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Whether the ball covers the hide target. getLocation gives only the target's corner, so the
     * target is taken as a ball-sized square there; before the target is laid out it is not there yet.
     */
    private boolean isOnHideView() {
        int[] target = HideIm.getInstance().getLocation();
        if (target == null || !HideIm.getInstance().mMyHoidView.isLaidOut()) {
            return false;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Each axis must be within one ball size. Example: ball 120 wide at x 400 and target at x
        // 450 gives a gap of 50 < 120, which overlaps on x; y must overlap too.
        return Math.abs(location[0] - target[0]) < getWidth() && Math.abs(location[1] - target[1]) < getHeight();
    }

    private void drop() {
        mIsDrag = false;
        // The overlap is read before hide(), so the drop is judged against the target as it stood
        // during the drag.
        boolean onHideView = isOnHideView();
        HideIm.getInstance().setBright(false);
        HideIm.getInstance().hide();
        if (onHideView) {
            // The offset is cleared so the ball is back at its layout place when it is shown
            // again.
            setTranslationX(0);
            setTranslationY(0);
            SmallViewIm.getInstance().hide();
            Activity activity = SmallViewIm.getInstance().getActivity();
            if (activity != null && !activity.isFinishing()) {
                // commitAllowingStateLoss doesn't throw when the activity has already saved its
                // state, unlike commit; a missing or finishing activity gets no dialog.
                activity.getFragmentManager().beginTransaction().add(new HideFloatDialog(), "HideFloatDialog").commitAllowingStateLoss();
            }
            return;
        }
        moveToEdge();
    }

    /**
     * Rests the ball on the side edge nearer its centre, inside the parent's height, and stores both.
     */
    private void moveToEdge() {
        View parent = (View) getParent();
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (parent == null || params == null) {
            return;
        }
        // Visible position is the layout position plus the drag offset.
        float left = getLeft() + getTranslationX();
        float top = getTop() + getTranslationY();
        // The ball's centre picks the side. With a parent 1080 wide and a ball 100 wide, left 400
        // gives centre 450 < 540, so left (1); left 500 gives 550, so right (0).
        int leftOrRight = left + getWidth() / 2f < parent.getWidth() / 2f ? 1 : 0;
        // Top is clamped to 0 through parent height minus ball height. With parent 1920 and ball
        // 100, -50 becomes 0 and 1900 becomes 1820; a parent shorter than the ball gives 0.
        int location = (int) Math.max(0, Math.min(top, parent.getHeight() - getHeight()));

        params.gravity = Gravity.TOP | (leftOrRight == 1 ? Gravity.LEFT : Gravity.RIGHT);
        params.topMargin = location;
        // Side margins are cleared so the gravity alone sets the ball flush against the chosen
        // edge.
        params.leftMargin = 0;
        params.rightMargin = 0;
        // The translation is zeroed together with the new params, or the drag offset would be
        // added on top of the new position.
        setTranslationX(0);
        setTranslationY(0);
        setLayoutParams(params);

        // Saved for getParams, so a ball created later comes back on this side at this height.
        SharedPrefsStore.getInstance().setLeftOrRight(leftOrRight);
        SharedPrefsStore.getInstance().setFirstLocation(location);
    }
}
