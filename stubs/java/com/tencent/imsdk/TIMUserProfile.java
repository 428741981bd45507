/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

import java.util.Map;

public class TIMUserProfile {
    private final String identifier;
    private final Map<String, Object> values;

    TIMUserProfile(String identifier, Map<String, Object> values) {
        this.identifier = identifier;
        this.values = values;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return get(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_NICK);
    }

    public String getFaceUrl() {
        return get(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_FACEURL);
    }

    private String get(String key) {
        Object v = values.get(key);
        return v == null ? "" : v.toString();
    }
}
