/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush push-service Android SDK, which
 * is not served from a public Maven repository. Used with JPushInterface.setAlias.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
