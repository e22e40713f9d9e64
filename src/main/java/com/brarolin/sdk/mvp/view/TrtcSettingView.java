/*
 * Builds a settings panel for a TRTC voice room. It has two rows of effect choices (voice changer
 * and reverb), a capture-volume seek bar and three toggle icons. initView binds the views and
 * listeners, then initData fills the two ItemEntity lists and draws them into mLin1 and mLin2.
 * Tapping an effect stores its index, redraws that row and sends the matching TXAudioEffectManager
 * enum to the room set through setTRTCVoiceRoom. Each toggle keeps its on/off state in its
 * ImageView's content description and reports taps to the TrtcSettingListener, while the
 * setIs…/setMacIsOpen methods change the icons from outside without calling the listener.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarolin.sdk.bean.ItemEntity;
import com.brarolin.sdk.fragment.TrtcSettingFragment.TrtcSettingListener;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoom;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.ArrayList;
import java.util.List;

public class TrtcSettingView extends BaseView {
    /**
     * Integer codes stored as each ItemEntity's type; translateReverbType turns them into SDK
     * enums whose suffix equals the code, so 3 becomes TXLiveVoiceReverbType_3.
     */
    private static final int AUDIO_REVERB_TYPE_10 = 10;
    private static final int AUDIO_REVERB_TYPE_9 = 9;
    private static final int AUDIO_REVERB_TYPE_8 = 8;
    private static final int AUDIO_REVERB_TYPE_7 = 7;
    private static final int AUDIO_REVERB_TYPE_6 = 6;
    private static final int AUDIO_REVERB_TYPE_5 = 5;
    private static final int AUDIO_REVERB_TYPE_4 = 4;
    private static final int AUDIO_REVERB_TYPE_3 = 3;
    private static final int AUDIO_REVERB_TYPE_2 = 2;
    private static final int AUDIO_REVERB_TYPE_1 = 1;
    private static final int AUDIO_REVERB_TYPE_0 = 0;
    /**
     * Voice-changer codes, all twelve of which (0 to 11) are given to entries in
     * creatBianShengAndInit and mapped one to one by translateChangerType.
     */
    private static final int AUDIO_VOICECHANGER_TYPE_11 = 11;
    private static final int AUDIO_VOICECHANGER_TYPE_10 = 10;
    private static final int AUDIO_VOICECHANGER_TYPE_9 = 9;
    private static final int AUDIO_VOICECHANGER_TYPE_8 = 8;
    private static final int AUDIO_VOICECHANGER_TYPE_7 = 7;
    private static final int AUDIO_VOICECHANGER_TYPE_6 = 6;
    private static final int AUDIO_VOICECHANGER_TYPE_5 = 5;
    private static final int AUDIO_VOICECHANGER_TYPE_4 = 4;
    private static final int AUDIO_VOICECHANGER_TYPE_3 = 3;
    private static final int AUDIO_VOICECHANGER_TYPE_2 = 2;
    private static final int AUDIO_VOICECHANGER_TYPE_1 = 1;
    private static final int AUDIO_VOICECHANGER_TYPE_0 = 0;
    /**
     * Toggle icons whose on/off state is the content description text "yes" or "no"; selected and
     * activated are kept equal to it for drawing.
     */
    private ImageView mMacImg;
    private ImageView mMuteImg;
    private ImageView mErFanImg;
    /**
     * Capture-volume bar, given a range of 0 to 100 in initView.
     */
    private SeekBar mProgressBar1;
    TextView mProgresstxt1;

    private LinearLayout mLin1;
    private LinearLayout mLin2;

    /**
     * List order is display order, and a list index is what mOldPosition1 / mOldPosition2 hold.
     */
    private List<ItemEntity> mBisnShengList = new ArrayList<>();
    private List<ItemEntity> mHunXiangList = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * Index of the highlighted entry in each row; starting at 0 highlights the first entry (type
     * 0) before any tap, and initData does not reset it.
     */
    int mOldPosition1 = 0;
    int mOldPosition2 = 0;
    /**
     * Last volume chosen on the seek bar; it starts at the bar's maximum of 100 and is applied to
     * the bar and its label only in initView.
     */
    int mOneProgress = 100;
    /**
     * May be null; every effect and volume call checks both it and its getAudioEffectManager()
     * before use.
     */
    TRTCVoiceRoom mTRTCVoiceRoom;

    /**
     * May be null; each toggle checks it before notifying.
     */
    private TrtcSettingListener mLister;

    /**
     * Handlers read this field when clicked, so setting it after initView or initData still takes
     * effect on the next tap.
     */
    public void setTRTCVoiceRoom(TRTCVoiceRoom rtcVoiceRoom) {
        this.mTRTCVoiceRoom = rtcVoiceRoom;
    }

    public TrtcSettingView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter p) {

    }

    /**
     * Needs initView to have run first, because the refresh methods use mLin1, mLin2 and
     * mInflater; calling it again clears the lists so entries are not duplicated.
     */
    @Override
    public void initData() {
        creatBianShengAndInit();
        creatHunXiangAndInit();
    }

    /**
     * Each entry gets a title, two drawable ids looked up by name and its voice-changer code; the
     * row is drawn only after all twelve are added.
     */
    private void creatBianShengAndInit() {
        mBisnShengList.clear();
        mBisnShengList.add(new ItemEntity("原声", MResourceUtils.getDrawableId(mContext, "voice_none_1"), MResourceUtils.getDrawableId(mContext, "voice_none"), AUDIO_VOICECHANGER_TYPE_0));
        mBisnShengList.add(new ItemEntity("熊孩子", MResourceUtils.getDrawableId(mContext, "voice_xionghaizi_1"), MResourceUtils.getDrawableId(mContext, "voice_xionghaizi"), AUDIO_VOICECHANGER_TYPE_1));
        mBisnShengList.add(new ItemEntity("萝莉", MResourceUtils.getDrawableId(mContext, "voice_luoli_1"), MResourceUtils.getDrawableId(mContext, "voice_luoli"), AUDIO_VOICECHANGER_TYPE_2));
        mBisnShengList.add(new ItemEntity("大叔", MResourceUtils.getDrawableId(mContext, "voice_dashu_1"), MResourceUtils.getDrawableId(mContext, "voice_dashu"), AUDIO_VOICECHANGER_TYPE_3));
        mBisnShengList.add(new ItemEntity("重金属", MResourceUtils.getDrawableId(mContext, "voice_jinshu_1"), MResourceUtils.getDrawableId(mContext, "voice_jinshu"), AUDIO_VOICECHANGER_TYPE_4));
        mBisnShengList.add(new ItemEntity("感冒", MResourceUtils.getDrawableId(mContext, "voice_ganmao_1"), MResourceUtils.getDrawableId(mContext, "voice_ganmao"), AUDIO_VOICECHANGER_TYPE_5));
        mBisnShengList.add(new ItemEntity("外语腔", MResourceUtils.getDrawableId(mContext, "voice_xionghaizi_1"), MResourceUtils.getDrawableId(mContext, "voice_xionghaizi"), AUDIO_VOICECHANGER_TYPE_6));
        mBisnShengList.add(new ItemEntity("困兽", MResourceUtils.getDrawableId(mContext, "voice_kunshou_1"), MResourceUtils.getDrawableId(mContext, "voice_kunshou"), AUDIO_VOICECHANGER_TYPE_7));
        mBisnShengList.add(new ItemEntity("肥宅", MResourceUtils.getDrawableId(mContext, "voice_feizhai_1"), MResourceUtils.getDrawableId(mContext, "voice_feizhai"), AUDIO_VOICECHANGER_TYPE_8));
        mBisnShengList.add(new ItemEntity("强电流", MResourceUtils.getDrawableId(mContext, "voice_dianliu_1"), MResourceUtils.getDrawableId(mContext, "voice_dianliu"), AUDIO_VOICECHANGER_TYPE_9));
        mBisnShengList.add(new ItemEntity("重机械", MResourceUtils.getDrawableId(mContext, "voice_jixie_1"), MResourceUtils.getDrawableId(mContext, "voice_jixie"), AUDIO_VOICECHANGER_TYPE_10));
        mBisnShengList.add(new ItemEntity("空灵", MResourceUtils.getDrawableId(mContext, "voice_konglin_1"), MResourceUtils.getDrawableId(mContext, "voice_konglin"), AUDIO_VOICECHANGER_TYPE_11));
        refreshView1();
    }

    /**
     * Same pattern for the reverb row with eight entries, codes 0 to 7.
     */
    private void creatHunXiangAndInit() {
        mHunXiangList.clear();
        mHunXiangList.add(new ItemEntity("无效果", MResourceUtils.getDrawableId(mContext, "voice_none_1"), MResourceUtils.getDrawableId(mContext, "voice_none"), AUDIO_REVERB_TYPE_0));
        mHunXiangList.add(new ItemEntity("KTV", MResourceUtils.getDrawableId(mContext, "voice_ktv_1"), MResourceUtils.getDrawableId(mContext, "voice_ktv"), AUDIO_REVERB_TYPE_1));
        mHunXiangList.add(new ItemEntity("小房间", MResourceUtils.getDrawableId(mContext, "voice_xiaofangzi_1"), MResourceUtils.getDrawableId(mContext, "voice_xiaofangzi"), AUDIO_REVERB_TYPE_2));
        mHunXiangList.add(new ItemEntity("大会堂", MResourceUtils.getDrawableId(mContext, "voice_dafangzi_1"), MResourceUtils.getDrawableId(mContext, "voice_dafangzi"), AUDIO_REVERB_TYPE_3));
        mHunXiangList.add(new ItemEntity("低沉", MResourceUtils.getDrawableId(mContext, "voice_dicheng_1"), MResourceUtils.getDrawableId(mContext, "voice_dicheng"), AUDIO_REVERB_TYPE_4));
        mHunXiangList.add(new ItemEntity("洪亮", MResourceUtils.getDrawableId(mContext, "voice_hongliang_1"), MResourceUtils.getDrawableId(mContext, "voice_hongliang"), AUDIO_REVERB_TYPE_5));
        mHunXiangList.add(new ItemEntity("金属声", MResourceUtils.getDrawableId(mContext, "voice_jinshu_1"), MResourceUtils.getDrawableId(mContext, "voice_jinshu"), AUDIO_REVERB_TYPE_6));
        mHunXiangList.add(new ItemEntity("磁性", MResourceUtils.getDrawableId(mContext, "voice_cixing_1"), MResourceUtils.getDrawableId(mContext, "voice_cixing"), AUDIO_REVERB_TYPE_7));
        refreshView2();
    }

    /**
     * Rebuilds the whole row on every call instead of updating one icon, so a tap inflates all
     * twelve item views again; the selected drawable goes to the entry whose index equals
     * mOldPosition1.
     */
    final void refreshView1() {
        //先清空
        mLin1.removeAllViews();
        //再重新循环添加
        for (int i = 0; i < mBisnShengList.size(); i++) {
            // Copied to a final local so the anonymous click listener can capture this item's
            // index.
            final int finalI = i;
            // Inflating with a null parent means the item layout's root layout params are not
            // applied; addView then gives the child LinearLayout's defaults.
            View mView = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_biansheng"), null);
            ImageView img = MResourceUtils.getView(mView, "img");
            TextView txt = MResourceUtils.getView(mView, "txt");
            final ItemEntity mEntity = mBisnShengList.get(i);
            img.setImageResource(mOldPosition1 == i ? mEntity.getmSelectIconId() : mEntity.getmIconId());
            txt.setText(mEntity.getmTitle());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no room or effect manager the tap only shows a toast, leaving both the
                    // highlight and the applied effect unchanged.
                    if (mTRTCVoiceRoom == null || mTRTCVoiceRoom.getAudioEffectManager() == null) {
                        showToast("出现错误，请稍后重试");
                        return;
                    }
                    // The index is stored before the redraw so the new row highlights the tapped
                    // item; e.g. tapping the third entry sets mOldPosition1 to 2, redraws, then
                    // applies TXLiveVoiceChangerType_2.
                    mOldPosition1 = finalI;
                    refreshView1();
                    // mEntity is the entry captured when this row was built, and since the row is
                    // rebuilt from the list it matches the tapped index.
                    mTRTCVoiceRoom.getAudioEffectManager().setVoiceChangerType(translateChangerType(mEntity.getmType()));
                }
            });
            mLin1.addView(mView);
        }
    }

    /**
     * Reverb counterpart of refreshView1, using mHunXiangList, mOldPosition2 and mLin2 with the
     * same item layout.
     */
    final void refreshView2() {
        //先清空
        mLin2.removeAllViews();
        //再重新循环添加
        for (int i = 0; i < mHunXiangList.size(); i++) {
            final int finalI = i;
            View mView = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_biansheng"), null);
            ImageView img = MResourceUtils.getView(mView, "img");
            TextView txt = MResourceUtils.getView(mView, "txt");
            final ItemEntity mEntity = mHunXiangList.get(i);
            img.setImageResource(mOldPosition2 == i ? mEntity.getmSelectIconId() : mEntity.getmIconId());
            txt.setText(mEntity.getmTitle());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same guard as the voice-changer row: a toast and no change if the room or
                    // its effect manager is missing.
                    if (mTRTCVoiceRoom == null || mTRTCVoiceRoom.getAudioEffectManager() == null) {
                        showToast("出现错误，请稍后重试");
                        return;
                    }
                    mOldPosition2 = finalI;
                    refreshView2();
                    // e.g. tapping the second entry (code 1) sets mOldPosition2 to 1 and applies
                    // TXLiveVoiceReverbType_1.
                    mTRTCVoiceRoom.getAudioEffectManager().setVoiceReverbType(translateReverbType(mEntity.getmType()));
                }
            });
            mLin2.addView(mView);
        }
    }


    @Override
    public void initView() {
        // Views are looked up by resource name through MResourceUtils from the inflated panel
        // mView.
        mMacImg = MResourceUtils.getView(mView, "mac_img");
        mMuteImg = MResourceUtils.getView(mView, "mute_img");
        mErFanImg = MResourceUtils.getView(mView, "erfan_img");
        mProgressBar1 = MResourceUtils.getView(mView, "pro_voice_1");
        mProgresstxt1 = MResourceUtils.getView(mView, "txt_3_1");
        mLin1 = MResourceUtils.getView(mView, "lin_1");
        mLin2 = MResourceUtils.getView(mView, "lin_2");
        // Created here because both refresh methods inflate item views with it.
        mInflater = LayoutInflater.from(mContext);
        // Max and progress are set before the change listener is attached, so this setup fires no
        // callback and sends no volume to the room.
        mProgressBar1.setMax(100);
        mProgressBar1.setProgress(mOneProgress);
        mProgresstxt1.setText("" + mOneProgress);
        // Initial look: mute off, mic on; content descriptions are not written here, so the first
        // toggle tap reads whatever text the layout supplied.
        mMuteImg.setActivated(false);
        mMuteImg.setSelected(false);
        mMacImg.setSelected(true);
        mMacImg.setActivated(true);
        mMacImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMacStatus();
            }
        });
        mMuteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMuteStatus();
            }
        });
        mErFanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOpenErFan();
            }
        });
        mProgressBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The stored value and label update even when no room is set; only the push to the
                // SDK is skipped, so a later volume comes only from a later change.
                mOneProgress = i;
                mProgresstxt1.setText("" + i);
                if (mTRTCVoiceRoom == null || mTRTCVoiceRoom.getAudioEffectManager() == null) {
                    return;
                }
                // Called for every progress step while dragging, not just on release; i stays
                // within 0 to 100 given the max set above.
                mTRTCVoiceRoom.getAudioEffectManager().setVoiceCaptureVolume(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Only the exact text "yes" counts as on; any other text is treated as off, so the tap turns
     * it on. getContentDescription() must be non-null here (from the layout or setMacIsOpen)
     * because toString() is called on it.
     */
    final void setMacStatus() {
        if (mMacImg.getContentDescription().toString().equals("yes")) {
            mMacImg.setSelected(false);
            mMacImg.setActivated(false);
            mMacImg.setContentDescription("no");
            if (mLister != null) {
                // The listener is told after the icon changes; the new state is passed as a
                // boolean.
                mLister.voiceStatus(false);
            }
        } else {
            mMacImg.setSelected(true);
            mMacImg.setActivated(true);
            mMacImg.setContentDescription("yes");
            if (mLister != null) {
                mLister.voiceStatus(true);
            }
        }
    }

    /**
     * Same toggle pattern as setMacStatus for the mute icon, reporting through muteAudio.
     */
    final void setMuteStatus() {
        if (mMuteImg.getContentDescription().toString().equals("yes")) {
            mMuteImg.setSelected(false);
            mMuteImg.setActivated(false);
            mMuteImg.setContentDescription("no");
            if (mLister != null) {
                mLister.muteAudio(false);
            }
        } else {
            mMuteImg.setSelected(true);
            mMuteImg.setActivated(true);
            mMuteImg.setContentDescription("yes");
            if (mLister != null) {
                mLister.muteAudio(true);
            }
        }
    }

    /**
     * Same toggle pattern for mErFanImg, reporting through openErFan.
     */
    final void setOpenErFan() {
        if (mErFanImg.getContentDescription().toString().equals("yes")) {
            mErFanImg.setSelected(false);
            mErFanImg.setActivated(false);
            mErFanImg.setContentDescription("no");
            if (mLister != null) {
                mLister.openErFan(false);
            }
        } else {
            mErFanImg.setSelected(true);
            mErFanImg.setActivated(true);
            mErFanImg.setContentDescription("yes");
            if (mLister != null) {
                mLister.openErFan(true);
            }
        }
    }


    //变声类型
    final TXAudioEffectManager.TXVoiceChangerType translateChangerType(int type) {
        // The switch has no default, so any code outside 0 to 11 keeps this initial
        // TXLiveVoiceChangerType_0.
        TXAudioEffectManager.TXVoiceChangerType mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0;
        switch (type) {
            case 0:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0;
                break;
            case 1:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_1;
                break;
            case 2:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2;
                break;
            case 3:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_3;
                break;
            case 4:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_4;
                break;
            case 5:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_5;
                break;
            case 6:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_6;
                break;
            case 7:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_7;
                break;
            case 8:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_8;
                break;
            case 9:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_9;
                break;
            case 10:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_10;
                break;
            case 11:
                mType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_11;
                break;
        }
        return mType;
    }

    //混响类型
    final TXAudioEffectManager.TXVoiceReverbType translateReverbType(int type) {
        // Codes 0 to 10 map to the enum with the same suffix; anything else falls back to this
        // TXLiveVoiceReverbType_0.
        TXAudioEffectManager.TXVoiceReverbType mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0;
        switch (type) {
            case 0:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0;
                break;
            case 1:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_1;
                break;
            case 2:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_2;
                break;
            case 3:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_3;
                break;
            case 4:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_4;
                break;
            case 5:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_5;
                break;
            case 6:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_6;
                break;
            case 7:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_7;
                break;
            case 8:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_8;
                break;
            case 9:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_9;
                break;
            case 10:
                mType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_10;
                break;
        }
        return mType;
    }

    /**
     * Passing null stops toggle notifications, since each toggle checks for null.
     */
    public void setLister(TrtcSettingListener mLister) {
        this.mLister = mLister;
    }

    /**
     * Sets the mic icon and its "yes"/"no" description without calling the listener, so the next
     * tap toggles from this state; mMacImg is bound in initView, so call this only after it.
     */
    public void setMacIsOpen(boolean isOpen) {
        if (isOpen) {
            mMacImg.setSelected(true);
            mMacImg.setActivated(true);
            mMacImg.setContentDescription("yes");
        } else {
            mMacImg.setSelected(false);
            mMacImg.setActivated(false);
            mMacImg.setContentDescription("no");
        }
    }

    /**
     * Same as setMacIsOpen for mErFanImg, with no openErFan callback.
     */
    public void setIsOpenErFan(boolean isOpen) {
        if (isOpen) {
            mErFanImg.setSelected(true);
            mErFanImg.setActivated(true);
            mErFanImg.setContentDescription("yes");
        } else {
            mErFanImg.setSelected(false);
            mErFanImg.setActivated(false);
            mErFanImg.setContentDescription("no");
        }
    }

    /**
     * Same as setMacIsOpen for the mute icon, with no muteAudio callback.
     */
    public void setIsAllMute(boolean isMute) {
        if (isMute) {
            mMuteImg.setSelected(true);
            mMuteImg.setActivated(true);
            mMuteImg.setContentDescription("yes");
        } else {
            mMuteImg.setSelected(false);
            mMuteImg.setActivated(false);
            mMuteImg.setContentDescription("no");
        }
    }
}
