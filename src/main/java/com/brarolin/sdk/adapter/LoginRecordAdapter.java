/*
 * Shows saved login accounts as rows of item_login_record. The data comes straight from
 * SharedPrefsStore's login record, both at construction and whenever setData() is called.
 * MyVm.setData spaces each row by its position and fills in the account text. Tapping the text
 * reports the account through BtnLister.itemClick, and tapping the delete icon passes the position
 * and the whole list to BtnLister.delete. The adapter removes nothing itself, so a change in the
 * store shows only after setData() reloads it.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SharedPrefsStore;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 登录记录adapter
 */

public class LoginRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list from SharedPrefsStore; this same reference is handed to BtnLister.delete.
     */
    ArrayList<AcountPsdBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    BtnLister mBtnLister;

    public LoginRecordAdapter( Context context, BtnLister btnLister){
        this.mContext = context;
        mList = SharedPrefsStore.getInstance().getLoginRecord();
        this.mBtnLister = btnLister;
        mInflater = LayoutInflater.from(mContext);
    }

    public class MyVm extends RecyclerView.ViewHolder{

        private TextView mAcountTxt;
        private ImageView mDeleteImg;
        private RelativeLayout mItemRel;

        public MyVm(View view){
            super(view);
            mAcountTxt = MResourceUtils.getView(view,"acount_txt");
            mDeleteImg = MResourceUtils.getView(view,"delete");
            mItemRel = MResourceUtils.getView(view,"rel_item");
        }


        public void setData(final int position) {
                // The cast requires rel_item's params to be FrameLayout params, and they are
                // edited in place.
                FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) mItemRel.getLayoutParams();
                // Margins depend on position: the first row gets 15dp on top, the last gets 10dp
                // on top and 20dp below, and the rest get 10dp on top. With a single row, position
                // 0 matches first, so that row gets 15dp on top and no bottom margin.
                if(position == 0){
                    linearParams.topMargin = CommUtils.dip2px(mContext,15);
                    linearParams.bottomMargin = 0;
                }else if(position == mList.size()-1){
                    linearParams.topMargin = CommUtils.dip2px(mContext,10);
                    linearParams.bottomMargin = CommUtils.dip2px(mContext,20);
                }else {
                    linearParams.topMargin = CommUtils.dip2px(mContext,10);
                    linearParams.bottomMargin = 0;
                }
                final AcountPsdBean bean = mList.get(position);
                // A null bean or null account shows empty text, but the click below still passes
                // the bean, which may be null.
                if(bean != null && bean.getAcount() != null){
                    mAcountTxt.setText(bean.getAcount());
                }else {
                    mAcountTxt.setText("");
                }

                mAcountTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mBtnLister != null){
                            mBtnLister.itemClick(bean);
                        }
                    }
                });

            // The position is the one captured at bind time and is passed with the live list, so
            // the listener can remove that entry.
            mDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mBtnLister != null){
                        mBtnLister.delete(position,mList);
                    }
                }
            });

        }
    }



    @Override
    public int getItemCount() {
        // A null record list shows zero rows.
        return  mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyVm vm = (MyVm) viewHolder;
        vm.setData(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_login_record"),null);
       MyVm vm = new MyVm(view);
       return vm;
    }
    /**
     * Rereads the login record from SharedPrefsStore and redraws every row.
     */
    public void setData(){
        mList = SharedPrefsStore.getInstance().getLoginRecord();
        notifyDataSetChanged();
    }

    public interface BtnLister{
        void delete(int position, ArrayList<AcountPsdBean> mList);
        void itemClick(AcountPsdBean acount);
    }

}
