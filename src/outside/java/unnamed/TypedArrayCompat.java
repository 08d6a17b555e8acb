/*
 * General holder whose three Object fields take different roles depending on the constructor.
 * Built from a Context and a TypedArray, usually through obtain, it reads styled attributes.
 * Colour lists, drawables and fonts resolve resource ids through helper loaders before falling
 * back to the array, and recycle releases the array once reading is done. Other constructors store
 * WeakHashMaps, a location manager with a listener registry, a mapper with methods, or a state
 * owner linked to a parent, whose chain hasPendingLoader walks. Calling a method on a form it was
 * not built for fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

public final class TypedArrayCompat {
    public static TypedArrayCompat sInstance;

    /**
     * Holds the Context in the attribute form; otherwise the MapperSource, the StateOwner, a
     * WeakHashMap, or null.
     */
    public final Object context;

    /**
     * Holds the TypedArray in the attribute form; otherwise a LocationManager, a Method array, the
     * parent link, or a WeakHashMap.
     */
    public Object typedArray;

    /**
     * In the attribute form, a TypedValue created on the first loadFont and reused afterwards;
     * other forms store a ListenerRegistry, a Method, the owner's version snapshot, or a
     * WeakHashMap.
     */
    public Object cachedTypedValue;

    /**
     * Kind 4 fills all three fields with WeakHashMaps; any other kind leaves every field null.
     */
    public TypedArrayCompat(byte kind) {
        switch (kind) {
            case 4:
                this.context = new WeakHashMap<>();
                this.typedArray = new WeakHashMap<>();
                this.cachedTypedValue = new WeakHashMap<>();
                return;
            default:
                this.context = null;
                return;
        }
    }

    public TypedArrayCompat(Context context, LocationManager locationManager) {
        this.cachedTypedValue = new ListenerRegistry();
        this.context = context;
        this.typedArray = locationManager;
    }

    public TypedArrayCompat(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public TypedArrayCompat(MapperSource mapperFor, Method[] params, Method method) {
        mapperFor.getClass();
        this.context = mapperFor;
        this.typedArray = params;
        this.cachedTypedValue = method;
    }

    /**
     * Records the owner's version now, so hasPendingLoader can tell whether it has changed since.
     */
    public TypedArrayCompat(StateOwner params, TypedArrayCompat parentInfo) {
        this.context = params;
        this.typedArray = parentInfo;
        this.cachedTypedValue = params.version;
    }

    public static TypedArrayCompat obtain(Context context,
                                          AttributeSet set,
                                          final int[] attrs,
                                          int defStyleAttr) {
        // Uses 0 as the default style resource; the caller must call recycle once it has finished
        // reading.
        TypedArray a = context.obtainStyledAttributes(set, attrs, defStyleAttr, 0);
        return new TypedArrayCompat(context, a);
    }

    public final ColorStateList getColorStateList(int i) {
        TypedArray typedArray = (TypedArray) this.typedArray;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // A nonzero resource id is resolved through Logger.loadColorStateList. An absent
            // value, id 0 or a null result falls back to the array's own getColorStateList.
            if (resourceId != 0) {
                ColorStateList list = Logger.loadColorStateList((Context) this.context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public final Drawable getDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.typedArray;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Context context = (Context) this.context;
                // When the attribute names a resource, the loader's result is returned as is, even
                // when null; the array's getDrawable is used only for values that are not resource
                // references.
                return ListFactory.loadDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Unlike getDrawable, returns null rather than falling back when the attribute is missing or
     * has no resource id.
     */
    public final Drawable getCachedDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.typedArray;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Drawable drawable;
                // The lookup runs while holding the manager's monitor, so concurrent callers on
                // the same manager go through one at a time.
                synchronized (manager) {
                    ResourceManager resourceManager = manager.resourceManager;
                    Context context = (Context) this.context;
                    drawable = resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * i is the attribute index, and i2 is a style value passed into the cache key and the loaders.
     * An id of 0 or a restricted context returns null without calling the callback. Other outcomes
     * report success through a post to the main looper or failure as -3, except xml families,
     * which are left entirely to createFromFamily.
     */
    public final Typeface loadFont(int i, int i2, FontCallback callback) {
        TypedArray arr = (TypedArray) this.typedArray;
        int resourceId = arr.getResourceId(i, 0);
        Typeface typeface = null;
        if (resourceId != 0) {
            TypedValue typedValue = (TypedValue) this.cachedTypedValue;
            if (typedValue == null) {
                typedValue = new TypedValue();
                this.cachedTypedValue = typedValue;
            }
            Context ctx = (Context) this.context;
            ThreadLocal tl = FontResourceLoader.typedValueCache;
            if (!ctx.isRestricted()) {
                Resources resources = ctx.getResources();
                // Resolves references, so an attribute that points at another resource yields the
                // final font file's value.
                resources.getValue(resourceId, typedValue, true);
                CharSequence string = typedValue.string;
                // A value without a string is not file-backed and cannot be a font, so
                // NotFoundException is thrown with the resource name and its hex id.
                if (string == null) {
                    throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" ("
                            + Integer.toHexString(resourceId) + ") is not a Font: " + typedValue);
                }
                String path = string.toString();
                // Only paths under res/ are loaded; any other path reports -3 and returns null.
                if (!path.startsWith("res/")) {
                    callback.onFailed(-3);
                } else {
                    int assetCookie = typedValue.assetCookie;
                    TypefaceCache cache = TypefaceCompatHelper.cache;
                    // The cache key combines resources, id, path, asset cookie and style, so the
                    // same file with another style is cached separately.
                    Typeface cached = (Typeface) cache.get(TypefaceCompatHelper.createCacheKey(resources, resourceId, path, assetCookie, i2));
                    if (cached != null) {
                        // A cache hit is returned at once, while the callback is still delivered
                        // later on the main thread.
                        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, cached, (byte) 5));
                        typeface = cached;
                    } else {
                        try {
                            // The extension check ignores case. An xml resource is parsed as a
                            // font family, and the family helper's result is returned directly
                            // without using the cache here.
                            if (path.toLowerCase().endsWith(".xml")) {
                                FontFamilyEntry entry = ListFactory.parseFontFamily(resources.getXml(resourceId), resources);
                                if (entry == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                    callback.onFailed(-3);
                                    return typeface;
                                }
                                return TypefaceCompatHelper.createFromFamily(ctx, entry, resources, resourceId, path, typedValue.assetCookie, i2, callback, true);
                            }
                            int fileCookie = typedValue.assetCookie;
                            // A single font file is cached on success and announced on the main
                            // thread; a null result reports -3 and null is returned.
                            Typeface loaded = TypefaceCompatHelper.impl.createFromFontFile(ctx, resources, resourceId, path, i2);
                            if (loaded != null) {
                                cache.put(TypefaceCompatHelper.createCacheKey(resources, resourceId, path, fileCookie, i2), loaded);
                                new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, loaded, (byte) 5));
                            } else {
                                callback.onFailed(-3);
                            }
                            return loaded;
                        } catch (XmlPullParserException e) {
                            // Parse and read errors are only logged; control then falls through to
                            // onFailed(-3) and a null result.
                            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e);
                        } catch (IOException e) {
                            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e);
                        }
                        callback.onFailed(-3);
                    }
                }
                return typeface;
            }
        }
        return null;
    }

    /**
     * Returns true when the owner's version no longer matches the snapshot by ==. Otherwise it
     * asks the parent, and returns false when there is no parent. For example, an unchanged owner
     * whose parent's owner has changed gives true.
     */
    public final boolean hasPendingLoader() {
        if (((StateOwner) this.context).version == this.cachedTypedValue) {
            TypedArrayCompat extra = (TypedArrayCompat) this.typedArray;
            return extra != null && extra.hasPendingLoader();
        }
        return true;
    }

    /**
     * Valid only in the attribute form; the array must not be read after this call.
     */
    public final void recycle() {
        ((TypedArray) this.typedArray).recycle();
    }
}
