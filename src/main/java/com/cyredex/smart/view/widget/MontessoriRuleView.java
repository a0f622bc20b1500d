/*
 * Shows seven rule segments, each paired with a label, and highlights one contiguous range by
 * setting the selected state on both the segment and its label. After inflation the views are
 * looked up by id into two parallel arrays indexed 0 to 6. selectRule clears every selection and
 * then marks the indices from start to end inclusive, so each call replaces the previous highlight
 * rather than adding to it.
 */
package com.cyredex.smart.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyredex.smart.R;

/**
 * 蒙氏教学规定区域的
 */

public class MontessoriRuleView extends ConstraintLayout {

    /**
     * The two arrays are parallel: index i in rule and in tvRule refer to the same segment and its
     * label.
     */
    private View[] rule;
    private View[] tvRule;

    public MontessoriRuleView(Context context) {
        this(context, null);
    }

    public MontessoriRuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MontessoriRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_montessori_rule, this, true);

        rule = new View[7];
        rule[0] = findViewById(R.id.view_montessori_rule_0);
        rule[1] = findViewById(R.id.view_montessori_rule_1);
        rule[2] = findViewById(R.id.view_montessori_rule_2);
        rule[3] = findViewById(R.id.view_montessori_rule_3);
        rule[4] = findViewById(R.id.view_montessori_rule_4);
        rule[5] = findViewById(R.id.view_montessori_rule_5);
        rule[6] = findViewById(R.id.view_montessori_rule_6);


        tvRule = new View[7];
        tvRule[0] = findViewById(R.id.view_montessori_rule_label_0);
        tvRule[1] = findViewById(R.id.view_montessori_rule_label_1);
        tvRule[2] = findViewById(R.id.view_montessori_rule_label_2);
        tvRule[3] = findViewById(R.id.view_montessori_rule_label_3);
        tvRule[4] = findViewById(R.id.view_montessori_rule_label_4);
        tvRule[5] = findViewById(R.id.view_montessori_rule_label_5);
        tvRule[6] = findViewById(R.id.view_montessori_rule_label_6);
    }

    /**
     * Clears all fourteen views so that a new range replaces the old one.
     */
    private void cleanSelect() {
        if (rule != null) {
            for (View view : rule) {
                view.setSelected(false);
            }
        }
        if (tvRule != null) {
            for (View view : tvRule) {
                view.setSelected(false);
            }
        }
    }

    /**
     * 根据index选择范围
     * start需不大于end
     * @param start 开始
     * @param end 结束
     */
    public void selectRule(int start, int end) {
        // A reversed range returns early and leaves the previous selection untouched. When start
        // equals end, exactly one segment is selected.
        if (start > end) {
            return;
        }

        cleanSelect();
        // The loop is inclusive: selectRule(2, 4) marks indices 2, 3 and 4. An index outside 0 to
        // 6 throws ArrayIndexOutOfBoundsException, and by then cleanSelect has already cleared the
        // old selection.
        for (int i = start; i <= end; i++) {
            rule[i].setSelected(true);
            tvRule[i].setSelected(true);
        }
    }
}
