package com.valravel.upload.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.valravel.upload.service.FileService;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件下载器：把 downloadUrl 下载到 saveDir 下（文件名取自URL），可分多条线程，
 * 每条线程已下载的长度由 FileService 以 URL 为键记入给定的 SharedPreferences，未完成的下载可续传，
 * 下载完成后清除该记录。
 */
public class FileDownloader {
	private static final String TAG = "FileDownloader";
	/** 保存到 saveDir 下的文件名 */
	public String saveFilepath;
	private String downloadUrl;
	private File saveFile;
	private int fileSize = 0;
	private int downloadSize = 0;
	private int block;
	private FileService fileService;
	/** 各线程（从1开始编号）已下载的长度 */
	private Map<Integer, Integer> data = new HashMap<Integer, Integer>();
	private int threadNum;
	private volatile Exception error;

	public FileDownloader(Context context, String downloadUrl, File saveDir,
			int threadNum, SharedPreferences sp) {
		this.downloadUrl = downloadUrl;
		this.threadNum = threadNum;
		this.fileService = new FileService(context, sp);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			if (conn.getResponseCode() != 200) {
				throw new RuntimeException("server no response: " + conn.getResponseCode());
			}
			fileSize = conn.getContentLength();
			conn.disconnect();
			if (fileSize <= 0) {
				throw new RuntimeException("unknown file size");
			}
			String path = new URL(downloadUrl).getPath();
			saveFilepath = path.substring(path.lastIndexOf('/') + 1);
			if (saveFilepath.length() == 0) {
				saveFilepath = "download";
			}
			saveFile = new File(saveDir, saveFilepath);
			// 有完整的续传记录且文件还在时接着下载，否则从头开始
			Map<Integer, Integer> logdata = fileService.getData(downloadUrl);
			if (logdata.size() == threadNum && saveFile.length() == fileSize) {
				data.putAll(logdata);
			} else {
				for (int i = 1; i <= threadNum; i++) {
					data.put(i, 0);
				}
				fileService.delete(downloadUrl);
				fileService.save(downloadUrl, data);
			}
			for (int len : data.values()) {
				downloadSize += len;
			}
			block = (fileSize + threadNum - 1) / threadNum;
		} catch (Exception e) {
			Log.e(TAG, "下载准备失败：" + downloadUrl, e);
		}
	}

	public int getFileSize() {
		return fileSize;
	}

	/**
	 * 开始下载，阻塞到完成；下载量变化时回调 listener（最后一次为文件大小），失败时抛出异常
	 */
	public int download(DownloadProgressListener listener) throws Exception {
		if (saveFile == null) {
			throw new Exception("file size unknown: " + downloadUrl);
		}
		RandomAccessFile randOut = new RandomAccessFile(saveFile, "rw");
		randOut.setLength(fileSize);
		randOut.close();
		Thread[] threads = new Thread[threadNum];
		for (int i = 0; i < threadNum; i++) {
			final int threadId = i + 1;
			threads[i] = new Thread(new Runnable() {
				public void run() {
					try {
						downloadBlock(threadId);
					} catch (Exception e) {
						error = e;
					}
				}
			});
			threads[i].start();
		}
		int reported = -1;
		boolean notFinish = true;
		while (notFinish) {
			Thread.sleep(200);
			notFinish = false;
			for (Thread thread : threads) {
				if (thread.isAlive()) {
					notFinish = true;
				}
			}
			if (error != null) {
				throw error;
			}
			int size = getDownloadSize();
			if (listener != null && size != reported) {
				reported = size;
				listener.onDownloadSize(size);
			}
		}
		fileService.delete(downloadUrl);
		return downloadSize;
	}

	/**
	 * 第 threadId 条线程下载自己的一段：[block*(threadId-1), block*threadId)
	 */
	private void downloadBlock(int threadId) throws Exception {
		int begin = block * (threadId - 1);
		int end = Math.min(block * threadId, fileSize);
		int start = begin + data.get(threadId);
		if (start >= end) {
			return;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		conn.setRequestProperty("Range", "bytes=" + start + "-" + (end - 1));
		InputStream in = conn.getInputStream();
		// 服务器不支持断点续传时返回整个文件，跳过前面的部分
		if (conn.getResponseCode() != 206) {
			long skip = start;
			while (skip > 0) {
				long n = in.skip(skip);
				if (n <= 0) {
					throw new Exception("stream ended before " + start);
				}
				skip -= n;
			}
		}
		RandomAccessFile threadfile = new RandomAccessFile(saveFile, "rw");
		try {
			threadfile.seek(start);
			byte[] buffer = new byte[8192];
			int len;
			while (start < end && (len = in.read(buffer, 0, Math.min(buffer.length, end - start))) != -1) {
				threadfile.write(buffer, 0, len);
				start += len;
				append(threadId, len);
			}
		} finally {
			threadfile.close();
			in.close();
			conn.disconnect();
		}
		if (start < end) {
			throw new Exception("download interrupted at " + start);
		}
	}

	private synchronized void append(int threadId, int len) {
		downloadSize += len;
		data.put(threadId, data.get(threadId) + len);
		fileService.update(downloadUrl, data);
	}

	private synchronized int getDownloadSize() {
		return downloadSize;
	}
}
