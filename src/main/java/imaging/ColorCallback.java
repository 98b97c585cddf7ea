// Takes a colour (ARGB) for the dynamic theme, as the compare screen's theme blend reports it.
package imaging;

public interface ColorCallback {
    void onColor(int color);
}
