package it.talvelix.models.enums;

import android.content.Context;

import it.talvelix.R;
import it.talvelix.activities_sharing.SharingActivity;
import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Wire values match the constant names, and lookup ignores case. NONE covers empty or unknown
 * input.
 */
public enum PromoActionTypeEnum implements Serializable {
    OPEN_SHARE("OPEN_SHARE"),
    OPEN_BROWSER("OPEN_BROWSER"),
    OPEN_LINK("OPEN_LINK"),
    NONE("NONE");

    private final String value;

    /**
     * Instantiates a new Promo action type enum.
     *
     * @param value the value
     */
    private PromoActionTypeEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static PromoActionTypeEnum toEnum(String value) {
        // Empty, invalid and unknown values all return NONE, which takes no action in goTo.
        if(!Utils.isFieldValid(value))
            return NONE;
        for(PromoActionTypeEnum action : PromoActionTypeEnum.values()){
            if(action.getValue().equalsIgnoreCase(value)) return action;
        }
        return NONE;
    }

    /**
     * Gets the right iconId from the name under which it is mapped in R.
     *
     * @param actionButton the icon name
     * @return The right value of iconId.
     */
    public static int getIconResId(Context context, String actionButton){
        return Utils.getIconResIdFromName(context, R.drawable.ic_adv_default_svg, actionButton);
    }

    /**
     * Do a Intent to open the right activity for the given instance PromoActionTypeEnum.
     *
     * @param context         the context
     * @param promoActionType the promoAction type
     * @param message         the type of sharing
     * @param linkAction      the link opened in the browser
     */
    public static void goTo(Context context, PromoActionTypeEnum promoActionType, String message, boolean canOpenAnother, String linkAction){

        if(promoActionType == null) return;
        switch(promoActionType){
            case OPEN_SHARE:
                SharingActivity.openSharingListFragment(context,message);
                break;
            // OPEN_BROWSER and OPEN_LINK behave the same way and both open linkAction.
            case OPEN_BROWSER:
            case OPEN_LINK:
                Utils.fireBrowserIntent(context, linkAction);
                break;
        }
    }

    /**
     * Gets actionButton with right text.
     *
     * @param context         the applicationContext
     * @param promoActionType the promoAction type
     * @return string of action button
     */
    public static String getActionForButton(Context context, PromoActionTypeEnum promoActionType){
        if(promoActionType == null || promoActionType == NONE){
            return context.getString(R.string.ok);
        }
        return context.getString(R.string.dialog_generic_notif_btn_action);
    }

    /**
     * Gets the value related to the enum.
     *
     * @return The value related to the enum (obviously).
     */
    public String getValue(){
        return value;
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
