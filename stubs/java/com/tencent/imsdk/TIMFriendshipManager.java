/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Profiles, friends and blacklists of the logged-in user, kept in IMStore. */
public class TIMFriendshipManager {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick", TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";
    private static final TIMFriendshipManager I = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return I;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String me = IMStore.get().user();
        if (me == null) {
            callBack.onError(IMStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStore.get().putProfile(me, profile);
        callBack.onSuccess();
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> out = new ArrayList<>();
        for (String id : identifiers) out.add(new TIMUserProfile(id, IMStore.get().profile(id)));
        callBack.onSuccess(out);
    }

    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        String me = IMStore.get().user();
        if (me == null) {
            callBack.onError(IMStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int code = IMStore.get().addFriend(me, request.getIdentifier());
        String info = code == IMStore.OK ? "OK" : code == IMStore.FRIEND_EXIST ? "Err_SNS_FriendAdd_Friend_Exist" : "Err_SNS_FriendAdd_Black";
        callBack.onSuccess(new TIMFriendResult(request.getIdentifier(), code, info));
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        black(identifiers, true, callBack);
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        black(identifiers, false, callBack);
    }

    private void black(List<String> identifiers, boolean add, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        String me = IMStore.get().user();
        if (me == null) {
            callBack.onError(IMStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriendResult> out = new ArrayList<>();
        for (String id : identifiers) {
            IMStore.get().black(me, id, add);
            out.add(new TIMFriendResult(id, IMStore.OK, "OK"));
        }
        callBack.onSuccess(out);
    }
}
