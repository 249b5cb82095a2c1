/*
 * Sends one ID value as a form POST to the update URL from the activity's settings, on a
 * background thread, and reads the reply back as a single string. Any encoding, protocol or I/O
 * failure prints the exception and yields null, and the client is shut down on every exit.
 * onPostExecute only replaces null with "none" and passes it to the base class, so the reply is
 * not otherwise used.
 */
package com.games.collectionboard;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

class SubmitIdTask extends AsyncTask<String, Void, String>
{
	final MainActivity activity;
	
	SubmitIdTask(MainActivity activity)
	{
		this.activity = activity;
	}
    @Override
    protected String doInBackground(String... param)
    {
    	// Only the first parameter is read, so execute needs at least one string.
    	String userId = param[0];
    	
      //Get Http Client
      HttpClient httpclient = new DefaultHttpClient();
    String url=activity.appSettings.getUrlUpdate();
      HttpPost httppost = new HttpPost(url);
      BasicNameValuePair idPair =  new BasicNameValuePair("ID", userId);  
      
      List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();    
      nameValuePairs.add(idPair);

      try
      {
         httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
      }
      catch (UnsupportedEncodingException e)
      {    
         System.out.println("An Exception given because of UrlEncodedFormEntity argument :"+e);
         e.printStackTrace();
         return null;
      }
      try
      {
         HttpResponse response = httpclient.execute(httppost);
         HttpEntity entity = response.getEntity();
         InputStream is = entity.getContent();        
		 InputStreamReader isReader = new InputStreamReader(is);		 
         BufferedReader bufReader = new BufferedReader(isReader);
         StringBuilder strBuilder = new StringBuilder();         
         String line = null;
         // Reply lines are joined without separators.
         while((line = bufReader.readLine()) != null )
         {strBuilder.append(line);               }       
         bufReader.close();
		 
         return strBuilder.toString();
      }
      catch (ClientProtocolException e)
      {
         System.out.println("First Exception caz of HttpResponese :"+e);
         e.printStackTrace();
         return null;
      }
      catch (IOException e)  
      {
    	  System.out.println("Second Exception caz of HttpResponse :"+e);
    	  e.printStackTrace();
    	  return null;
      }
      finally
      {
         // Runs on every exit path, so the single-use client is always shut down.
         httpclient.getConnectionManager().shutdown();
      }      
    }
    
    @Override
    protected void onPostExecute(String result)
    {            
    	// No UI or state depends on the result. The null check only keeps the value passed to the
    	// base class non-null.
    	if (result == null)
    		result = "none";
    	super.onPostExecute(result);
    }
}
