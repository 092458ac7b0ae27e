/*
 * Sends a local file to a URL as a one-part multipart/form-data POST and returns the reply body as
 * text, and opens a read stream on a URL. uploadFile writes the part header, then the file bytes,
 * then the closing boundary, in that order, before it reads the response. openStream hands the raw
 * connection stream to the caller, who reads and closes it.
 */
package com.elveria.zx.kaoshi.util;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpHelper {
	
	/**
	 * Returns null when the path is missing or is not a regular file. Otherwise it returns the
	 * response lines joined with their line breaks dropped, so a multi-line reply comes back as
	 * one line.
	 */
	public static String uploadFile(String url, String filePath) throws IOException {
        File file = new File(filePath);
		if(!file.exists() || ! file.isFile()) {
			return null;
		}
		//请求查询服务结果
		StringBuffer buffer = new StringBuffer();
        HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);  // 使用 doInput和doOutput 来设置是否需要输入和输出对象。在这里，我们既需要输入对象，又需要输出。  
        conn.setUseCaches(false);
        conn.setConnectTimeout(10000);
        // The read timeout is 1,000,000 ms, about 16.7 minutes, so a slow server reply rarely
        // times out.
        conn.setReadTimeout(1000000);
        //修改header中的 connection 为 Keep-alive 防止客户端在接收到消息时关闭TCP数据流  
        conn.setRequestProperty("Connection", "Keep-Alive");  
        conn.setRequestProperty("Charset", "UTF-8");
        // The boundary is ten dashes plus the current time in milliseconds. Body lines prefix it
        // with "--", and the closing line also ends with "--".
        String boundary = "----------"+System.currentTimeMillis();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="+boundary);
        StringBuilder sb = new StringBuilder();
        sb.append("--");
        sb.append(boundary);
        sb.append("\r\n");
        // The part's form field is "uploaderImage", and its filename is the file name without its
        // directory.
        sb.append("Content-Disposition: form-data;name=\"uploaderImage\";filename=\""+file.getName()+"\"\r\n");
        sb.append("Content-Type:application/octet-stream\r\n\r\n"); 
        byte[] head = sb.toString().getBytes("utf-8");
        // Asking for the output stream opens the connection, so every request property must be set
        // above this line.
        OutputStream out = new DataOutputStream(conn.getOutputStream());      //得到服务器的输出流  
        try {
        out.write(head);  
        DataInputStream in = new DataInputStream(new FileInputStream(file));  //向服务器输出文件  
        try {
        int bytes = 0;  
        byte[] bufferOut = new byte[1024];  
        // Copies in 1024-byte chunks and writes only the count actually read, so the last partial
        // chunk is not padded.
        while((bytes = in.read(bufferOut)) != -1){  
                out.write(bufferOut, 0, bytes);  
        }
        } finally {
        in.close();
        }
        //结尾部分 
        byte[] foot = ("\r\n--"+boundary+"--\r\n").getBytes("utf-8");//定义最后数据 
        out.write(foot);  
        out.flush();
        } finally {
        out.close();
        }
        BufferedReader reader = null;
        try{
            // getInputStream throws for an error status, and that surfaces as an IOException. The
            // reader uses the platform default charset.
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            while((line = reader.readLine()) != null){
            	buffer.append(line);// 服务器返回的信息  
            }
        } catch (Exception e) {  
            throw new IOException(e);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }  
        return buffer.toString();
    }
	
	/**
	 * The connect timeout is 3 s and no read timeout is set. The caller owns the returned stream.
	 */
	public static InputStream openStream(String url) throws MalformedURLException, IOException{
		HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
		conn.setConnectTimeout(3000);
		conn.connect();
		return conn.getInputStream();
	}

}
