/*
 * Pairs a background value with a display name, built from the parallel arrays in ViewStyler.
 */
package com.elrinex.bestmovies.model;

import com.elrinex.bestmovies.style.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class ModelTheme {
    int background;
    String name;

    public ModelTheme(int bg, String name) {
        this.background = bg;
        this.name = name;
    }

    public static List<ModelTheme> getThemeList(){
        List<ModelTheme> themes = new ArrayList<>();
        // Index i of backgrounds goes with index i of themeNames, so themeNames must be at least
        // as long as backgrounds; the list keeps the order of backgrounds.
        for (int i = 0; i < ViewStyler.backgrounds.length; i++) {
            ModelTheme theme = new ModelTheme(ViewStyler.backgrounds[i].intValue(), ViewStyler.themeNames[i]);
            themes.add(theme);
        }
        return themes;
    }

    public int getBackground() {
        return background;
    }

    public String getName() {
        return name;
    }
}
