/*
 * Feeds a ViewPager from two parallel lists that the caller supplies: the fragment for each
 * position and the title shown for it. The lists are kept by reference, not copied. The page count
 * comes from the fragment list alone, so the title list needs at least as many entries, or
 * getPageTitle throws for the extra positions.
 */
package com.evsavo.wordielts.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

import java.util.List;

public class WordBookPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> mfragmentList;
    List<String> mstrTitleList;

    static {
        fixHelper.fixfunc(new int[]{1201, 1202, 1203, 1204});
    }

	public WordBookPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> strTitleList) {
		super(fm);
        mfragmentList = fragmentList;
        mstrTitleList = strTitleList;
	}

	@Override
	public int getCount() {
		return mfragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		return mfragmentList.get(position);
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return mstrTitleList.get(position);
	}

}
