/*
 * Gathers unrelated static helpers: finding the topmost visible support fragment, reading EXIF
 * rotation and rotating, scaling and JPEG-compressing bitmaps, Base64 and date conversion, turning
 * maps and iterables into org.json values, and RxJava error helpers. rotateBitmap, scaleBitmap and
 * compressJpeg recycle their input bitmap when they return a different object, so callers must not
 * draw the argument afterwards. tryScalarSubscribe relies on rethrowFatal to let fatal errors
 * escape before routing ordinary failures to the observer, and reportError hands undeliverable
 * errors to the current thread's uncaught exception handler. The methods share no state.
 */
package app.faceid.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import me.yokeyword.fragmentation.ISupportFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

  // Walks the back stack from the top and returns the first entry's fragment of the wanted type.
  public static ISupportFragment findTopFragment(FragmentManager fm) {
    // Returns null when no entry matches.
    int count = fm.getBackStackEntryCount();
    // Entries are visited top-down, so with three entries the loop checks indices 2, 1, 0.
    for(int index = count - 1; index >= 0; --index) {
      // The entry name is used as the fragment tag; if no fragment has that tag the lookup gives
      // null, which fails the instanceof test and is skipped.
      Fragment temp = fm.findFragmentByTag(fm.getBackStackEntryAt(index).getName());
      if(temp instanceof ISupportFragment) {
        return (ISupportFragment)temp;
      }
    }
    return null;
  }

  /**
   * Scans added fragments from last to first for a resumed, shown, user-visible ISupportFragment,
   * then recurses into its child manager with that fragment as fallback, so the deepest qualifying
   * fragment wins; defaultAnswer is returned when a level has none.
   */
  public static ISupportFragment findTopFragmentOr(FragmentManager fm, ISupportFragment defaultAnswer) {
    List<Fragment> fragments = fm.getFragments();
    if(fragments == null)
      return defaultAnswer;
    for(int i = fragments.size() - 1; i >= 0; i--) {
      Fragment temp = fragments.get(i);
      if(temp instanceof ISupportFragment) {
        if(temp.isResumed() && !temp.isHidden() && temp.getUserVisibleHint()) {
          // Returns on the first match, so only the last qualifying sibling is followed down.
          return findTopFragmentOr(temp.getChildFragmentManager(), (ISupportFragment)temp);
        }
      }
    }
    return defaultAnswer;
  }


  /**
   * Maps the EXIF orientation tag to 90, 180 or 270 degrees; mirrored orientations, a missing tag
   * (read as ORIENTATION_NORMAL) or an IOException all yield 0.
   */
  public static int readExifRotation(String filePath) {
    int degrees = 0;
    ExifInterface exif;
    try {
      exif = new ExifInterface(filePath);
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL);
      switch(orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          degrees = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          degrees = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          degrees = 270;
          break;
      }
    } catch(IOException e) {
      e.printStackTrace();
    }
    return degrees;
  }

  public static byte[] decodeBase64(String base64) {
    // DEFAULT flags accept line breaks in the input; malformed Base64 throws
    // IllegalArgumentException instead of returning null.
    return android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
  }

  public static String encodeBase64(byte[] data) {
    // Null input returns null rather than an empty string.
    if(data == null)
      return null;
    String target = null;
    try {
      // NO_WRAP keeps the output on a single line with no trailing newline.
      target = Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    } catch(Exception e) {
      e.printStackTrace();
    }

    return target;
  }

  /**
   * The matrix rotates about the origin and createBitmap shifts the result back into bounds, so
   * width and height swap for 90 or 270 degrees.
   */
  public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
    Matrix matrix = new Matrix();
    matrix.postRotate(degree);
    Bitmap result = null;
    try {
      result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
          bitmap.getHeight(), matrix, true);
    } catch(OutOfMemoryError e) {
    }
    // After an OutOfMemoryError result stays null, and the original bitmap is returned unrotated.
    if(result == null) {
      result = bitmap;
    }
    // createBitmap can return the source itself for an identity matrix such as degree 0, so the
    // source is recycled only when a new bitmap was made.
    if(bitmap != result) {
      bitmap.recycle();
    }
    return result;
  }

  public static byte[] toPngBytes(Bitmap bitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    return baos.toByteArray();
  }

  // Scales so that the longer side becomes newWidth.
  public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
    int height = origin.getHeight();
    int width = origin.getWidth();
    float scaleWidth = ((float)newWidth) / width;
    // Example: 400x800 with newWidth 200 gives scale 200/800 = 0.25 and a 100x200 result; 800x400
    // gives 200/800 too and a 200x100 result.
    if(width < height) {
      scaleWidth = ((float)newWidth) / height;
    }
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleWidth);// 使用后乘
    Bitmap newBM = android.graphics.Bitmap.createBitmap(origin, 0, 0, width,
        height, matrix, true);
    // Recycles the source only when a separate bitmap was produced; a scale of 1 may return origin
    // itself.
    if(!origin.equals(newBM) && !origin.isRecycled()) {
      origin.recycle();
    }
    return newBM;
  }

  /**
   * Parses the dotted year.month.day pattern; on any failure, including null input, it prints the
   * stack trace and returns the current time rather than null.
   */
  public static Date parseDate(String dateStr) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
    try {
      return format.parse(dateStr);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return new Date();
  }

  /**
   * Same fallback as parseDate with a caller-supplied pattern, but an invalid pattern throws
   * IllegalArgumentException from the constructor, which sits outside the try.
   */
  public static Date parseDateWithFormat(String dateStr, String sFormat) {
    SimpleDateFormat format = new SimpleDateFormat(sFormat, Locale.CHINESE);
    try {
      return format.parse(dateStr);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return new Date();
  }

  /**
   * format date to yyyy.MM.dd.
   */
  public static String formatDate(Date date) {
    // Logs the input's epoch millisecond value before formatting.
    Log.d("getTime()", "choice date millis: " + date.getTime());
    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
    return format.format(date);
  }

  // Lowers JPEG quality in steps of 5 until the data is at most 100 KB or quality drops below 15.
  public static Bitmap compressJpeg(Bitmap orignBitmap) {
    ByteArrayOutputStream baos = null;
    ByteArrayInputStream isBm = null;
    Bitmap bitmap = null;
    baos = new ByteArrayOutputStream();
    orignBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int options = 100;
    // Integer division means the loop continues only from 103424 bytes (101 KB). The first pass
    // repeats quality 100, then 95, 90 and so on; the last quality tried is 15, after which
    // options becomes 10 and the loop stops whatever the size.
    while(baos.toByteArray().length / 1024 > 100 && options >= 15) {
      baos.reset();
      orignBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
      options -= 5;
    }
    // The result is decoded from the compressed bytes, so it carries the JPEG loss; decodeStream
    // gives null if the data cannot be decoded.
    isBm = new ByteArrayInputStream(baos.toByteArray());
    bitmap = BitmapFactory.decodeStream(isBm, null, null);
    try {
      isBm.close();
    } catch(IOException e) {
      e.printStackTrace();
    }
    try {
      baos.close();
    } catch(IOException e) {
      e.printStackTrace();
    }
    // The input is recycled even though a separate decoded bitmap is returned.
    if(!orignBitmap.isRecycled()) {
      orignBitmap.recycle();
    }
    return bitmap;
  }

  public static <T> Observable<T> asObservable(Observable<T> observable) {
    // Returns the same instance with no operators applied.
    return observable;
  }

  /**
   * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError, and
   * returns normally for anything else so the caller can handle ordinary failures.
   */
  public static void rethrowFatal(Throwable tr) {
    if(tr instanceof VirtualMachineError) {
      throw (VirtualMachineError)tr;
    }
    if(tr instanceof ThreadDeath) {
      throw (ThreadDeath)tr;
    }
    if(tr instanceof LinkageError) {
      throw (LinkageError)tr;
    }
  }

  /**
   * Recursively turns a Map into a JSONObject and an Iterable into a JSONArray; anything else,
   * including null and Java arrays, is returned as is. Example: a map a to the list 1, 2 becomes
   * the object with key "a" holding [1,2].
   */
  public static Object toJsonValue(Object object) throws JSONException {
    if(object instanceof Map) {
      JSONObject json = new JSONObject();
      Map map = (Map)object;
      for(Object key : map.keySet()) {
        // Keys come from toString, so a null key throws NullPointerException; a null value drops
        // the key, because JSONObject.put with null removes the mapping.
        json.put(key.toString(), toJsonValue(map.get(key)));
      }
      return json;
    } else if(object instanceof Iterable) {
      JSONArray json = new JSONArray();
      Iterable iter = (Iterable)object;
      for(Object element : iter) {
        json.put(toJsonValue(element));
      }
      return json;
    } else {
      return object;
    }
  }

  // Subscribes directly when the source is a Callable; returns false if the source must be subscribed normally.
  public static <T, R> boolean tryScalarSubscribe(ObservableSource<T> src, Observer<? super R> s,
      Function<? super T, ? extends ObservableSource<? extends R>> func) {
    // A Callable source is read synchronously as holding at most one value, which lets the mapper
    // run without a real subscription.
    if(src instanceof Callable) {

      T t;

      try {
        t = ((Callable<T>)src).call();
      } catch(Throwable ex) {
        // Fatal errors propagate; others reach the observer through EmptyDisposable.error, which
        // sends onSubscribe then onError.
        rethrowFatal(ex);
        EmptyDisposable.error(ex, s);
        return true;
      }

      // A null value counts as an empty source, handled in the else branch by immediate
      // completion.
      if(t != null) {
        ObservableSource<? extends R> r;
        try {
          r = func.apply(t);
          ObjectHelper.requireNonNull(r, "The mapper returned a null ObservableSource");
        } catch(Throwable e) {
          rethrowFatal(e);
          EmptyDisposable.error(e, s);
          return true;
        }
        // If the mapped source is also a Callable its value is read now and delivered through
        // ScalarDisposable; otherwise the observer subscribes to it directly.
        if(r instanceof Callable) {
          R u;

          try {
            u = ((Callable<R>)r).call();
          } catch(Throwable ex) {
            rethrowFatal(ex);
            EmptyDisposable.error(ex, s);
            return true;
          }

          // A null inner value also counts as empty: the observer completes without any onNext.
          if(u == null) {
            s.onSubscribe(EmptyDisposable.INSTANCE);
            s.onComplete();
            return true;
          }

          io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable<R> sc = new io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable<R>(s, u);
          s.onSubscribe(sc);
          // run delivers u through the ScalarDisposable that was just handed to onSubscribe.
          sc.run();
        } else {
          r.subscribe(s);
        }
      } else {
        s.onSubscribe(EmptyDisposable.INSTANCE);
        s.onComplete();
      }
      // Every Callable path leaves the observer already signalled, so true tells the caller not to
      // subscribe again.
      return true;
    }
    // Non-Callable sources are left for the caller's normal subscription.
    return false;
  }

  // Wraps unexpected errors and passes them to the current thread's uncaught exception handler.
  public static void reportError(Throwable throwable) {
    if(throwable == null) {
      // A null argument becomes a NullPointerException so the handler always receives a non-null
      // throwable.
      throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    } else {
      // Listed types pass through unchanged; anything else is wrapped in UndeliverableException.
      if(!(throwable instanceof io.reactivex.exceptions.OnErrorNotImplementedException)
          && !(throwable instanceof IllegalStateException)
          && !(throwable instanceof NullPointerException)
          && !(throwable instanceof IllegalArgumentException)
          && !(throwable instanceof io.reactivex.exceptions.CompositeException)) {
        throwable = new io.reactivex.exceptions.UndeliverableException(throwable);
      }
    }
    throwable.printStackTrace();
    Thread currentThread = Thread.currentThread();
    // With no handler set on the thread, its ThreadGroup is returned and delegates to the default
    // handler, so the error is treated like a crash of this thread.
    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
  }
}
