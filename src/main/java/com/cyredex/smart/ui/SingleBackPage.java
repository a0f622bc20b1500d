package com.cyredex.smart.ui;

import com.cyredex.smart.R;
import com.cyredex.smart.module.montessori.MontessoriModelFragment;
import com.cyredex.smart.module.myfav.FavFragment;
import com.cyredex.smart.module.vip.WebFragment;
import com.cyredex.smart.ui.fragment.user.BabyInfoFragment;

/**
 * The pages SingleBackActivity can host: each has the int value carried in the intent, the
 * toolbar title and the fragment class (with a public no-arg constructor).
 */
public enum SingleBackPage {
    /** A web page; arguments from WebFragment.build(url). Value 0 is also the fallback page. */
    Web(0, R.string.app_name, WebFragment.class),
    /** My favourite tracks. */
    FAV(1, R.string.title_my_fav, FavFragment.class),
    /** The baby's sex and birthday. */
    USER_BABY_INFO(2, R.string.title_baby_info, BabyInfoFragment.class),
    /** One Montessori area; arguments from MontessoriModelFragment.buildBundle. */
    MONTESSORI_MODEL(3, R.string.title_montessori, MontessoriModelFragment.class);

    private final int value;
    private final int title;
    private final Class<?> clz;

    SingleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    /** String resource id of the toolbar title. */
    public int getTitle() {
        return title;
    }

    public Class<?> getClz() {
        return clz;
    }

    /** The page with this value, or null when there is none. */
    public static SingleBackPage getPageByValue(int value) {
        for (SingleBackPage page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }
}
