// Stand-in for the app's runtime (not the original): files in folders and in the app's assets,
// streams, and maps kept as properties files.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class File {
	/** Stands for the app's assets, which are not a folder. */
	private static final String ASSETS = "AssetsDir";

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public String getDirAssets() {
		return ASSETS;
	}

	public String Combine(String dir, String name) {
		return new java.io.File(dir, name).getPath();
	}

	public boolean Exists(String dir, String name) {
		// The assets are not looked up here: with the assets' dir this checks a relative path
		// named AssetsDir, where B4A's File.Exists also finds files in the assets.
		return new java.io.File(dir, name).exists();
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name)));
		return w;
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return w;
	}

	public void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		InputStream in = OpenInput(dir1, name1).getObject();
		OutputStream out = OpenOutput(dir2, name2, false).getObject();
		Copy2(in, out);
		in.close();
		out.close();
	}

	/** Copies to the end of the input. */
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; )
			out.write(buffer, 0, n);
	}

	public Map ReadMap(String dir, String name) throws IOException {
		Properties p = new Properties();
		InputStream in = OpenInput(dir, name).getObject();
		try {
			p.load(new java.io.InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames())
			m.Put(k, p.getProperty(k));
		return m;
	}

	public void WriteMap(String dir, String name, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		OutputStream out = OpenOutput(dir, name, false).getObject();
		try {
			p.store(new java.io.OutputStreamWriter(out, "UTF-8"), null);
		} finally {
			out.close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] data, int start, int length) {
			setObject(new ByteArrayInputStream(data, start, length));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(startSize));
		}

		public void WriteBytes(byte[] data, int start, int length) throws IOException {
			getObject().write(data, start, length);
		}

		/** The bytes written so far, also after Close. */
		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
