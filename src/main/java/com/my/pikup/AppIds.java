/*
 * Collects the resource ids of the views looked up elsewhere into plain int constants. Each
 * constant is read from the generated R.id class, so its value tracks the layouts.
 */
package com.my.pikup;

/**
 * Ids of the views that the code looks up.
 */
public final class AppIds {
    /**
     * A nested holder for the ids and nothing else. A view id that is renamed or removed from the
     * layouts makes its R.id reference here fail to compile, instead of failing later at lookup.
     */
    public static final class ViewIds {
        public static final int adView = R.id.adView;
        public static final int amDrawerLayout = R.id.amDrawerLayout;
        public static final int amNavigationView = R.id.amNavigationView;
        public static final int bgView = R.id.bgView;
        public static final int disconnectButton = R.id.disconnectButton;
        public static final int fcInput = R.id.fcInput;
        public static final int fcMessagesList = R.id.fcMessagesList;
        public static final int feCircularProgressbar = R.id.feCircularProgressbar;
        public static final int feDescriptionText = R.id.feDescriptionText;
        public static final int feTextProgress = R.id.feTextProgress;
        public static final int feTitleText = R.id.feTitleText;
        public static final int fragmentCategoryRecyclerView = R.id.fragmentCategoryRecyclerView;
        public static final int icIconImageView = R.id.icIconImageView;
        public static final int icTitleTextView = R.id.icTitleTextView;
        public static final int itemCategoryTitle = R.id.itemCategoryTitle;
        public static final int signInButton = R.id.signInButton;
        public static final int signOutAndDisconnect = R.id.signOutAndDisconnect;
        public static final int toolbar = R.id.toolbar;
    }
}
