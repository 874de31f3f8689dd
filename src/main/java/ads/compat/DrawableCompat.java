package ads.compat;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helper for {@link Drawable}s and their subclasses.
 */

public class DrawableCompat {

    /**
     * Parses a {@link Drawable} from an XML resource.
     *
     * @param r      Resources against which this parser should be interpreted
     * @param parser XML parser
     * @param attrs  attribute set for {@code parser}
     * @param theme  theme to apply during creation of {@link Drawable}
     * @return drawable
     * @throws IOException            when XML resource could not be read
     * @throws XmlPullParserException when XML resource is malformed
     */
    public static Drawable createDrawableFromXml(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Delegates to the framework's inner factory, so the theme is used while the drawable is
        // built rather than applied afterwards.
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    /**
     * Inflates a {@link Drawable} from {@link XmlPullParser} XML resource data.
     *
     * @param drawable drawable to call {@code inflate()} on
     * @param r        Resources against which this parser should be interpreted
     * @param parser   XML parser
     * @param attrs    attribute set for {@code parser}
     * @param theme    theme to apply during creation of {@link Drawable}
     * @throws IOException            when XML resource could not be read
     * @throws XmlPullParserException when XML resource is malformed
     */
    public static void inflateDrawable(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Inflates an existing drawable in place; the parser must already be positioned on that
        // drawable's start tag.
        drawable.inflate(r, parser, attrs, theme);
    }

    /**
     * Returns {@link TypedArray#getChangingConfigurations()} of the given array.
     */
    public static int getChangingConfigs(TypedArray typedArray) {
        // The returned bit mask lists the configuration changes that can alter the array's values,
        // so a caller can tell when cached results must be reloaded.
        return typedArray.getChangingConfigurations();
    }
}
