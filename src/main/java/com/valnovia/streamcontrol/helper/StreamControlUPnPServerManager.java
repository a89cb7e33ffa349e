/*
 * Builds the settings for a shared UPnP media server from device data and starts or stops that
 * server. start() picks a server name from the Bluetooth name or the model name, hashes device
 * build fields into an identifier, and checks external storage before passing options and model
 * info to server(). The running flag is set by start() and cleared by a successful stop(). Server
 * start and stop events reach the overrides here, which log them and forward them to the optional
 * observer.
 */
package com.valnovia.streamcontrol.helper;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.valnovia.streamupnpserver.ServerModelInfo;
import com.valnovia.streamupnpserver.ServerOptions;
import com.valnovia.streamupnpserver.StreamUPnPServer;
import com.valnovia.streamupnpserver.StringVector;
import com.valnovia.streamupnpserverobserver.StreamUPnPServerManager;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Manager for the UPnP media server.
 * call StreamControlUPnPServerManager.instance() to get access to the shared manager.
 *
 * Note that the observer must be set for the server callbacks before calling start.
 */
public class StreamControlUPnPServerManager extends StreamUPnPServerManager {
	private static final String TAG = "StreamControlUPnPServerManager";

	/**
	 * Created on the first instance() call and reused after that.
	 */
	private static StreamControlUPnPServerManager _instance = null;
	private StreamUPnPServerObserver _observer;
	/**
	 * Set only by the no-argument start() and cleared only by a successful stop(); the start and
	 * stop callbacks leave it unchanged.
	 */
	private boolean _isUPnPServerRunning = false;

	public StreamControlUPnPServerManager() {
		// Passes this manager, whose onServerStarted and onServerStopped overrides forward events
		// to the observer.
		mServer = StreamUPnPServer.createServer(this);
	}

    @SuppressWarnings("unused")
	public void setObserver(StreamUPnPServerObserver observer) {
		// A null observer is allowed; the callbacks then only log.
		_observer = observer;
	}

	public static StreamControlUPnPServerManager instance() {
		if (null == _instance) {
			_instance = new StreamControlUPnPServerManager();
		}
		return _instance;
	}

	public interface StreamUPnPServerObserver {
		void onServerStarted();

		void onServerStopped();
	}

    @SuppressWarnings("unused")
	public boolean isUPnPServerRunning() {
		return _isUPnPServerRunning;
	}

	@Override
	public void onServerStarted() {
		Log.d(TAG, "onServerStarted() uuid: " + server().getServerOptions().get_uuid());

		StringVector ips = server().getBoundIps();

		// Only the first bound address is logged
		if (ips.size() > 0) {
			Log.d(TAG, "onServerStarted() ip: " + ips.get(0));
		}

		if (_observer != null) {
			_observer.onServerStarted();
		}
	}

	@Override
	public void onServerStopped() {
		Log.d(TAG, "onServerStopped()");

		if (_observer != null) {
			_observer.onServerStopped();
		}
	}

	public boolean start() {
		Log.d(TAG, "Starting UPnP Server");

		boolean ret = false;

		String phoneBluetoothName = getPhoneBluetoothName();
		String phoneModelName = getPhoneModelName();

		String serverName;
		// An empty Bluetooth name is treated like a missing adapter, and the model name is used
		// instead.
		if ((phoneBluetoothName != null) && !phoneBluetoothName.isEmpty()) {
			serverName = phoneBluetoothName;
		} else {
			serverName = phoneModelName;
		}
		// Example: no Bluetooth name, model name "Abc Z1" and release "9" give "Abc Z1 - v9".
		serverName += " - v" + Build.VERSION.RELEASE;

		// If SHA1 is unavailable, the unhashed concatenation is kept and used as the uuid.
		String uniqueDeviceIdentifierString = phoneModelName + Build.ID + Build.SERIAL;

		try {
			uniqueDeviceIdentifierString = makeSHA1Hash(uniqueDeviceIdentifierString);
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, e.getMessage());
		}

		Log.d(TAG, "isExternalStorageReadable=" + isExternalStorageReadable());
		Log.d(TAG, "getMusicStorageDir=" + getMusicStorageDir());

		Log.d(TAG, "AndroidVersion=" + Build.VERSION.RELEASE);
		Log.d(TAG, "PhoneBluetoothName=" + phoneBluetoothName);
		Log.d(TAG, "PhoneModelName=" + phoneModelName);
		Log.d(TAG, "ServerName=" + serverName);

		// Unreadable storage makes start() return false without touching the server, and the
		// running flag keeps its earlier value.
		if (isExternalStorageReadable()) {
			String curPath = getMusicStorageDir();
			Log.d(TAG, "serverPath=" + curPath);

			// The server is only started with a usable media path
			if (!curPath.equals("") && !curPath.equals("/system")) {
				ServerOptions serverOptions = new ServerOptions();
				serverOptions.set_name(serverName);
				serverOptions.set_path(curPath);
				serverOptions.set_uuid(uniqueDeviceIdentifierString);

				ServerModelInfo serverModelInfo = new ServerModelInfo();
				serverModelInfo.setDefault();
				serverModelInfo.set_manufacturerName(Build.MANUFACTURER);
				serverModelInfo.set_modelName(Build.MODEL);

				// A missing server counts as a failed start.
				if ((server() != null) && server().start(serverOptions, serverModelInfo)) {
					ret = true;
				}

				// A failed start also clears a flag left true by an earlier start.
				_isUPnPServerRunning = ret;
			}
		}

		return ret;
	}

    @SuppressWarnings("unused")
	public boolean start(ServerOptions serverOptions, ServerModelInfo serverModelInfo) {
		boolean ret = false;

		// Uses the caller's options as given, with no storage or path checks, and leaves the
		// running flag unchanged.
		if ((server() != null) && server().start(serverOptions, serverModelInfo)) {
			ret = true;
		}

		return ret;
	}

	public boolean stop() {
		Log.d(TAG, "Stopping UPnP Server...");

		boolean ret = false;

		if ((server() != null) && server().stop()) {
			ret = true;
		}

		// The flag stays set when stopping fails, so isUPnPServerRunning() still reports true.
		if (ret) {
			Log.d(TAG, "UPnP Server stopped.");
			_isUPnPServerRunning = false;
		} else {
			Log.e(TAG, "Unable to stop UPnP Server.");
		}

		return ret;
	}

	public boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		// A read-only mount also counts as readable.
		return Environment.MEDIA_MOUNTED.equals(state) ||
			Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
	}

	public String getMusicStorageDir() {
		File file = Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_MUSIC);
		return file.getAbsolutePath();
	}

    @SuppressWarnings("unused")
	public String getMoviesStorageDir() {
		File file = Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_MOVIES);
		return file.getAbsolutePath();
	}

    @SuppressWarnings("unused")
	public String getDownloadsStorageDir() {
		File file = Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_DOWNLOADS);
		return file.getAbsolutePath();
	}

	public String getPhoneBluetoothName() {
		// Returns null on devices without a Bluetooth adapter, and start() then falls back to the
		// model name.
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			return null;
		}
		return adapter.getName();
	}

	public String getPhoneModelName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;

		String phoneModelName = manufacturer + " " + model;

		// Remove potentially duplicate manufacturer name in phone model
		// example: phone model without duplicate "samsung": "samsung" + " " + "Samsung Galaxy S III"
		if (model.toLowerCase().contains(manufacturer.toLowerCase())) {
			phoneModelName = model;
		}

		// Make first letter to uppercase
		if (!phoneModelName.isEmpty()) {
			// Example: manufacturer "abc" and model "Z1" give "abc Z1", which becomes "Abc Z1".
			phoneModelName = Character.toUpperCase(phoneModelName.charAt(0)) + phoneModelName.substring(1);
		}

		return phoneModelName;
	}

	public String makeSHA1Hash(String input) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("SHA1");
		md.reset();
		// getBytes() uses the platform default charset, so the hash depends on that encoding.
		byte[] buffer = input.getBytes();
		md.update(buffer);
		byte[] digest = md.digest();

		String hexStr = "";
		for (int i = 0; i < digest.length; i++) {
			// Adding 0x100 forces three hex digits before the first is cut, which keeps leading
			// zeros: byte 0x0A gives 266, then "10a", then "0a". Byte -1 gives 255+256=511, then
			// "1ff", then "ff". The 20-byte digest yields 40 characters.
			hexStr += Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1);
		}
		return hexStr;
	}
}
