// Stand-in for the app's remote server (not the original): answers the menu's two downloads,
// POST /api/remote/GetDoreKontorKhaniList and /api/remote/GetKontorList, with the rows of
// periods.json and meters.json, as {"success":true,"message":...,"data":[...]}; any other request
// gets success false and a message. Listens on 127.0.0.1.
// Run from the project's root: java stubs/server/RemoteServer.java [port, 8080] [data folder, stubs/server]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class RemoteServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = Path.of(args.length > 1 ? args[1] : "stubs/server");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, data));
		server.start();
		System.out.println("Remote server stand-in on http://127.0.0.1:" + port);
	}

	private static void answer(HttpExchange exchange, Path data) throws IOException {
		exchange.getRequestBody().readAllBytes();
		String path = exchange.getRequestURI().getPath();
		String file = path.equals("/api/remote/GetDoreKontorKhaniList") ? "periods.json"
				: path.equals("/api/remote/GetKontorList") ? "meters.json" : null;
		String body = file == null || !exchange.getRequestMethod().equals("POST")
				? "{\"success\":false,\"message\":\"درخواست نامعتبر است\",\"data\":null}"
				: "{\"success\":true,\"message\":\"اطلاعات دریافت شد\",\"data\":" + Files.readString(data.resolve(file)) + "}";
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
