/*
 * Holds one list item as a plain mutable bean whose fields are set one by one. Which fields are
 * filled depends on the kind of item, and the rest stay null or 0.
 */
package myapp.dpstatus;

/**
 * One item of a list: a picture (name and path), a text status, or another app (name, icon
 * resource id and package name).
 */
public class Element {
    private String Display_Name;
    private String Display_Path;
    private String Display_Value;
    /**
     * Status text, the only field StatusFragment fills for a row.
     */
    private String App_Name;
    /**
     * Drawable resource id rather than an image; MoreAppFragment sets the launcher icon for every
     * app.
     */
    private int App_Icon;
    /**
     * Taken from more_app_packages at the same index as the app's name in more_app_names.
     */
    private String App_Package;

    public void setDisplay_Name(String display_Name) {
        Display_Name = display_Name;
    }

    public String getDisplay_Path() {
        return Display_Path;
    }

    public void setDisplay_Path(String display_Path) {
        Display_Path = display_Path;
    }

    public String getDisplay_Value() {
        return Display_Value;
    }

    public void setDisplay_Value(String display_Value) {
        Display_Value = display_Value;
    }

    public String getApp_Name() {
        return App_Name;
    }

    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    public int getApp_Icon() {
        return App_Icon;
    }

    public void setApp_Icon(int app_Icon) {
        App_Icon = app_Icon;
    }

    public String getApp_Package() {
        return App_Package;
    }

    public void setApp_Package(String app_Package) {
        App_Package = app_Package;
    }
}
