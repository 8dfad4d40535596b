// Stand-in for the Google Places SDK (served, but it answers only from Google's servers, which can't be had here): only the members the app calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;
import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<Place.Type> placeTypes;
    private final String query;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<Place.Type> placeTypes, String query) {
        this.placeId = placeId;
        this.primaryText = primaryText == null ? "" : primaryText;
        this.secondaryText = secondaryText == null ? "" : secondaryText;
        this.placeTypes = placeTypes;
        this.query = query == null ? "" : query;
    }

    public String getPlaceId() { return placeId; }
    public List<Place.Type> getPlaceTypes() { return placeTypes; }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) { return styled(primaryText, matchStyle); }
    public SpannableString getSecondaryText(CharacterStyle matchStyle) { return styled(secondaryText, matchStyle); }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText, matchStyle);
    }

    /** Marks with the style each place in the text where a word of the query starts a word. */
    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString s = new SpannableString(text);
        if (matchStyle == null) return s;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            if (word.isEmpty()) continue;
            int at = lower.indexOf(word);
            while (at >= 0) {
                if (at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1))) {
                    s.setSpan(CharacterStyle.wrap(matchStyle), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                at = lower.indexOf(word, at + 1);
            }
        }
        return s;
    }
}
