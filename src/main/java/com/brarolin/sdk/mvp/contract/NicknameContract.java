package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface NicknameContract {
    /**
     * Shows the resulting nickname and a progress state while the change runs.
     */
    interface NicknameView extends IBaseView {

        void showNicknameResult(String nickname);

        void showProgress();
    }

    interface NicknameModel extends BaseModel {
        /**
         * One variant carries a verification code and the other does not; both take a type.
         */
        Observable<JsonPrimitive> requestChangeNicknameWithCode(String code, String nickname, String type);

        Observable<JsonPrimitive> requestChangeNickname(String nickname, String type);
    }

    abstract class NicknamePresenter extends BasePresenter<NicknameView, NicknameModel> {
        /**
         * Use this variant when a code is required.
         */
        public abstract void changeNicknameWithCode(String code, String nickname, String type);

        public abstract void changeNickname(String nickname, String type);
    }
}
