/*
 * Stand-in for the JPush push-service client: told the outcome of JPushInterface.setAlias. The app
 * passes null everywhere; the method is the one the push client's public API documents.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means the alias (and tags) were set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
