/*
 * Robolectric tests of the menu's download buttons against a local HTTP server. serve starts the
 * server and records each request, openWith seeds the database and points the SiteUrl setting at
 * that server, and download taps a button and waits for the progress dialog to close. Each test
 * then checks the toast, the count labels, the tables and the requests that were sent.
 */
package caspian.futurec.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	private HttpServer server;
	private final ArrayList<String> requests = new ArrayList<String>();

	/** A server on this machine that answers the i-th request with the i-th JSON (the last one after). */
	private String serve(String... json) throws Exception {
		// Port 0 lets the system pick a free port, and the returned URL carries it.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The request body is read in full before answering, so the client's write completes.
			ex.getRequestBody().readAllBytes();
			// Each entry is method, path, token header and multipart flag. The double space in the
			// expected list shows the token header arrives with an empty value.
			requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("token")
					+ " " + ex.getRequestHeaders().getFirst("Content-Type").startsWith("multipart/form-data"));
			// With two bodies, request 1 gets json[0], request 2 gets json[1], and request 3 gets
			// json[1] again. Single quotes are turned into double quotes, so the JSON can be
			// written inside Java strings.
			byte[] b = json[Math.min(requests.size(), json.length) - 1].replace('\'', '"').getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(b);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		if (server != null)
			server.stop(0);
	}

	/** The user taps the button; the job ends on its thread and the menu takes its result. */
	private static void download(act_kontorkhanmenu m, String button) throws Exception {
		Menu.click(m, button);
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls at most 250 times at 20 ms, about 5 s, idling the main looper 1 ms per pass so the
		// posted jobdone can run. It stops early once the dialog has closed.
		for (int i = 0; i < 250 && progress.isShowing(); i++) {
			Thread.sleep(20);
			Menu.idle(1);
		}
	}

	private static act_kontorkhanmenu openWith(String site, String... sql) throws Exception {
		Menu.seed(sql);
		mycode._setsetting(null, "setting.dat", "SiteUrl", site);
		return Menu.open();
	}

	/** The periods and meters the server sends replace the tables, labels and combo. */
	@Test
	public void downloadsPeriodsAndMeters() throws Exception {
		// The first response carries the periods and the second the meters; the table is seeded
		// with PERIODS first so the download must replace those rows.
		act_kontorkhanmenu m = openWith(serve("{'success':true,'message':'ok','data':["
				+ "{'id':14,'Onvan':'Azar','StartDate':'s','EndDate':'e','Tozihat':'t','CodeShenase':'c'},"
				+ "{'id':15,'Onvan':'Dey','StartDate':'s','EndDate':'e','Tozihat':'t','CodeShenase':'c'}]}",
				"{'success':true,'message':'ok','data':[{'CodeEshterak':5,'HCode':'h','SerialKontor':'s','NameCo':'Ali','GroupRead':1,"
				+ "'RowRead':2,'TarikhNasb':'t','SizeLole':'1','Tozihat':'','Active':1,'Mojavez':'m'}]}"), Menu.PERIODS);
		download(m, "btnGetDoreList");
		assertEquals("ok", ShadowToast.getTextOfLatestToast());
		assertEquals("2", m._lbldorecount.getText());
		assertEquals("Azar,Dey", Menu.combo(m));
		// Column 0 of the second row is 15, a server id, so the seeded rows with ids 7 and 9 are
		// gone.
		assertEquals("15", ((String[]) publicvar._listdore.Get(1))[0]);
		download(m, "BtnGetontorList");
		assertEquals("1", m._lbl_kontorcount.getText());
		assertEquals("Ali", ((String[]) publicvar._listkontor.Get(0))[3]);
		assertEquals("[POST /api/remote/GetDoreKontorKhaniList  true, POST /api/remote/GetKontorList  true]", requests.toString());
	}

	/** Success false shows the server's message and keeps the table. */
	@Test
	public void refusedDownloadKeepsTable() throws Exception {
		act_kontorkhanmenu m = openWith(serve("{'success':false,'message':'no access','data':null}"), Menu.PERIODS);
		download(m, "btnGetDoreList");
		assertEquals("no access", ShadowToast.getTextOfLatestToast());
		// Both seeded PERIODS rows are still in the table.
		assertEquals(2, dbutils._executememorytable(null, publicvar._sql2, "select * from tbl_DoreKontorKhaniList", null, 0).getSize());
		assertEquals("2", m._lbldorecount.getText());
	}

	/** With no server, nothing changes and the progress dialog goes. */
	@Test
	public void unreachableServerChangesNothing() throws Exception {
		int port;
		// Binding and then closing a socket yields a port with nothing listening on it, so the
		// connection is refused.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		act_kontorkhanmenu m = openWith("http://127.0.0.1:" + port, Menu.METERS);
		download(m, "BtnGetontorList");
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The three seeded METERS rows still count, and the failure shows no toast.
		assertEquals("3", m._lbl_kontorcount.getText());
		assertTrue(ShadowToast.shownToastCount() == 0);
	}
}
