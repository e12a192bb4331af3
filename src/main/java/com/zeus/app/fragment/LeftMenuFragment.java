package com.zeus.app.fragment;

import com.zeus.app.data.MenuRepository;
import com.zeus.app.model.MenuItem;

import java.util.List;

/**
 * The left sliding menu: the nav menus of the template.
 */
public class LeftMenuFragment extends SlidingMenuFragment {

	@Override
	protected List<MenuItem> getMenuItems() {
		return MenuRepository.getInstance().getMenus();
	}
}
