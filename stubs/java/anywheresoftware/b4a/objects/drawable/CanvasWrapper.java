// Stand-in for the app's runtime (not the original): drawing on a bitmap, and bitmaps, rects and
// paths.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	/** The Android canvas, read by name through JavaObject.GetField("canvas"). */
	public Canvas canvas;
	private BitmapWrapper bitmap;

	public void Initialize2(Bitmap b) {
		bitmap = new BitmapWrapper();
		bitmap.setObject(b);
		canvas = new Canvas(b);
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint();
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, p);
	}

	/** A null source draws the whole bitmap. */
	public void DrawBitmap(Bitmap b, Rect source, Rect destination) {
		canvas.drawBitmap(b, source, destination, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void ClipPath(Path path) {
		canvas.clipPath(path);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		/** Throws when the data is not an image. */
		public void Initialize2(InputStream in) throws IOException {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new IOException("not an image");
			setObject(b);
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	public static class PathWrapper extends AbsObjectWrapper<Path> {
		public void Initialize(float x, float y) {
			Path p = new Path();
			p.moveTo(x, y);
			setObject(p);
		}
	}
}
