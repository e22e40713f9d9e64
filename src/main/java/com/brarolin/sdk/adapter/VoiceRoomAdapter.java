/*
 * Shows a list of VoiceBean.Item rooms using one row layout, item_room_voice. Each row shows the
 * item's cover, name and display room number. A tap on the row's outer layout is passed to the
 * ItemClick given to the constructor. setData swaps the list and rebinds all rows, and a null list
 * produces zero rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.weight.NewCircleView;

import java.util.List;

public class VoiceRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<VoiceBean.Item> mList;
    private LayoutInflater mInflater;
    ItemClick mItemClick;

    public VoiceRoomAdapter(Context context,List<VoiceBean.Item> list,ItemClick itemc){

        this.mContext = context;
        this.mList = list;
        this.mItemClick = itemc;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be built or updated before any data
        // arrives.
        return mList == null?0:mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates MyVm, so this cast matches every holder it returns.
        MyVm vm = (MyVm) holder;
        vm.setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_room_voice"),parent,false);

        return new MyVm(view);
    }

    public void setData(List<VoiceBean.Item> list){

        mList = list;
        notifyDataSetChanged();
    }

    public class MyVm extends RecyclerView.ViewHolder{

        private NewCircleView head_img;
        private TextView name_room;
        private TextView id_room;
        private RelativeLayout mConst;

        public MyVm(View itemView) {
            super(itemView);

            head_img  = MResourceUtils.getView(itemView,"head_img");
            name_room = MResourceUtils.getView(itemView,"name_room");
            id_room   = MResourceUtils.getView(itemView,"id_room");
            mConst = MResourceUtils.getView(itemView,"cons_out");
        }

        public void setData(int index){

            // Precondition: the list is non-null whenever rows exist, which getItemCount ensures
            // by returning 0 for null.
            VoiceBean.Item item = mList.get(index);
            if (item != null) {
                
                CommUtils.loadImgDefault(mContext,item.getCover() == null?"":item.getCover(),head_img,MResourceUtils.getDrawableId(mContext,"default_head"));
                name_room.setText(item.getName() != null?item.getName():"");
                id_room.setText("房间号："+item.getRoom_id_show());

                // The listener is set again on each bind and captures the current item, so a
                // recycled row reports the room it is showing now. The click reaches mItemClick
                // only when CommUtils.isFastClick() returns true and a callback was supplied.
                mConst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (CommUtils.isFastClick()) {
                            
                            if (mItemClick != null) {
                                
                                mItemClick.click(item);
                            }
                        }
                    }
                });
            }else {

                name_room.setText("");
                id_room.setText("");
                head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
            }
        }
    }

    /**
     * Callback for a row tap. It receives the bound item rather than its position.
     */
    public interface ItemClick{

        void click(VoiceBean.Item item);
    }
}
