package com.cyredex.smart.module.vip;

import androidx.annotation.DrawableRes;

/**
 * One member benefit shown in the benefits grid of the VIP screen: an icon and its name.
 */
public class VipSpecial {

    @DrawableRes
    private final int img;
    private final String name;

    public VipSpecial(@DrawableRes int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
