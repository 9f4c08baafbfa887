/*
 * Static helpers that build strings by concatenation or through StringBuilder, plus one that logs
 * and returns a RemoteException and one that reads a binder interface from a Parcel and recycles
 * it. The concatenating helpers turn a null argument into the text "null". Helpers that take a
 * StringBuilder append to the caller's builder, so its earlier contents stay in the result.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
  public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
    // Evaluates (value*multiplier)/divisor left to right, truncating after the multiply. For 7, 3,
    // 2 and 1 this gives 21/2=10, then 11. A divisor of 0 throws, and value*multiplier can overflow.
    return value * multiplier/divisor + offset;
  }
  public static String concatUri(String str, Uri uri) {
    return str + "" + uri;
  }
  public static int lengthWithOffset(String str, int offset) {
    // String.valueOf turns a null str into "null", so null gives 4 plus offset rather than
    // throwing.
    return String.valueOf(str).length() + offset;
  }
  public static String concatInt(String str, int n) {
    return str + "" + n;
  }
  public static String concatFragment(String str, Fragment frag, String url) {
    return str + "" + frag + url;
  }
  public static String concatPair(String a, String b) {
    return a + "" + b;
  }
  public static String concatTriple(String x, String y, String z) {
    return x + "" + y + "" + z;
  }
  /**
   * Mutates the caller's builder; with "a" already inside, appending 5 and "b" returns "a5b".
   */
  public static String appendIntAndString(StringBuilder sb, int n, String str) {
    sb.append(n);
    sb.append(str);
    return sb.toString();
  }
  public static String appendTwo(StringBuilder sb, String a, String b) {
    sb.append(a);
    sb.append(b);
    return sb.toString();
  }
  public static String appendAndBuild(StringBuilder sb, String a, String b) {
    return appendTwo(sb, a, b);
  }
  public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
    return sb.append(parser.getPositionDescription()).append(str).toString();
  }
  /**
   * capacity only sizes the initial buffer; the builder grows past it, but a negative capacity
   * throws NegativeArraySizeException.
   */
  public static StringBuilder buildFourParts(int capacity, String a, String b, String c, String d) {
    return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
  }
  /**
   * The exception is returned for the caller to throw; msg and cause reach only the log under tag
   * "Ads", not the returned exception.
   */
  public static RemoteException remoteFailure(String msg, Throwable cause) {
    Log.e("Ads", msg, cause);
    return new RemoteException();
  }
  public static StringBuilder newBuilder(String a) {
    return new StringBuilder().append(a);
  }
  public static StringBuilder newBuilderPair(String a, String b) {
    return new StringBuilder().append(a).append(b);
  }
  /**
   * Appends the fragment's toString to whatever the builder already holds, then logs the whole
   * text under the given tag.
   */
  public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
    sb.append(fragment);
    Log.d(tag, sb.toString());
  }
  public static IObjectWrapper readInterface(Parcel parcel) {
    // The binder must be read before the parcel is recycled on the next line.
    IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    // Recycles the parcel, so the caller must not touch it after this call returns.
    parcel.recycle();
    return binder;
  }
  /**
   * capacity only presizes the buffer; for "id=" and 7 the result is "id=7" at any non-negative
   * capacity.
   */
  public static String buildMixed3(int capacity, String a, int n) {
    return new StringBuilder(capacity).append(a).append(n).toString();
  }
  public static String buildMixed5(int capacity, String a, int n, String b, int m) {
    return new StringBuilder(capacity).append(a).append(n).append(b).append(m).toString();
  }
  public static String buildPair(int capacity, String a, String b) {
    return new StringBuilder(capacity).append(a).append(b).toString();
  }
  public static String buildTriple(int capacity, String a, String b, String c) {
    return new StringBuilder(capacity).append(a).append(b).append(c).toString();
  }
  public static String buildQuad(int capacity, String a, String b, String c, String d) {
    return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
  }
}
