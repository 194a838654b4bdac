/*
 * Maps experience points to a level using a table of cumulative experience thresholds. The
 * thresholds come from quadratic formulas that grow faster at levels 11-30 and again from level 31
 * onward. getLevelByExp builds the table for levels 1 to 500 and searches it with
 * CommonUtil.searchArray.
 */
package com.lormebex.sdk.util;

import java.util.ArrayList;
import java.util.List;

public class LevelUtil {

    private Integer calcExp(Long time) {
        // Integer division truncates, so 150 becomes 2.
        return (int) (time / 60);
    }

    // 小于最大的等级
    public static Integer getLevelByExp(Integer exp) {
        int level = 1;
        List<Integer> array = new ArrayList<Integer>();
        // List index i holds the threshold for level i+1, so index 0 is 0.
        for (int i = 0; i < 500; i++) {
            array.add(getExpByLevel(i + 1));
        }
        level = CommonUtil.searchArray(array, exp);
        // Adds 1 because index i corresponds to level i+1.
        return level + 1;
    }


    public static Integer getExpByLevel(Integer level) {
        if (level <= 1) {
            return 0;
        } else if (level > 1 && level <= 10) {
            // Level 5 gives 25+5=30, then 30/10*60=180. Level 11 uses the next formula:
            // 121+22=143, which gives 858. Level 31 gives 961+124=1085, which gives 6510.
            int temp = level * level + level;
            return (int) Math.round(temp / 10.0 * 60);
        } else if (level >= 11 && level <= 30) {
            int temp = level * level + 2 * level;
            return (int) Math.round(temp / 10.0 * 60);
        } else {
            int temp = level * level + 4 * level;
            return (int) Math.round(temp / 10.0 * 60);
        }
    }

    public static void main(String[] args) {
        int exp = 16200;
        int level = getLevelByExp(exp);
        System.out.println("exp:" + exp + " level:" + level);
    }


}
