/*
 * Posts a photo link and a Facebook user id to a server URL from the app settings, on a background
 * thread, and then acts on the plain-text reply on the UI thread. The form also carries the app
 * version code, the package name, the VIP flag, the pending reward points and, when set, an
 * installed-app flag. doInBackground sends the form and joins the reply into one string, returning
 * null on any encoding, protocol or I/O failure. onPostExecute maps that string to one of five
 * outcomes: update prompt, reward, link added, already used or error. It shows a toast and often a
 * dialog, updates counters in DebugLog and the settings, and always ends by refreshing the
 * activity's UI.
 */
package com.games.collectionboard;

import android.os.AsyncTask;
import android.widget.Toast;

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

/**
 * Must be executed with at least two strings, link first and Facebook id second. The activity
 * reference is read on the background thread for settings and is used again on the UI thread when
 * the result arrives.
 */
class SendFbLinkTask extends AsyncTask<String, Void, String>
{
	final MainActivity activity;
	
	SendFbLinkTask(MainActivity activity)
	{
		this.activity = activity;
	}
    @Override
    protected String doInBackground(String... param)
    {
    	// The parameter array is indexed without a length check, so calling execute with fewer
    	// than two strings throws ArrayIndexOutOfBoundsException here.
    	String userLink = param[0];
    	String fbId = param[1];
    	
         //Get Http Client
      HttpClient httpclient = new DefaultHttpClient();
    String url=activity.appSettings.getUrlSendFbLink();
      HttpPost httppost = new HttpPost(url);      
      
      BasicNameValuePair userLinkPair =  new BasicNameValuePair("link", userLink);
      BasicNameValuePair fbidPair =  new BasicNameValuePair("fbUserId", fbId);

      BasicNameValuePair appVersionCodePair =  new BasicNameValuePair("AppVersionCode", 
    		  Integer.toString(activity.getAppVersionCode()) );
      BasicNameValuePair appPackagePair =  new BasicNameValuePair("AppPackage", 
    		  activity.getPackageName() );
      
      BasicNameValuePair isVipPair =  new BasicNameValuePair("isVip",Boolean.toString(activity.isVip()));
      // Sends the current value of the shared points counter. It is cleared only when the reply
      // contains "rewarded", so points from a submission that was not rewarded are sent again with
      // the next link.
      BasicNameValuePair rewardedPointsPair =  new BasicNameValuePair("rewardedPoints",Long.toString(DebugLog.rewardedPoints));

      List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();    
      nameValuePairs.add(userLinkPair);
      nameValuePairs.add(fbidPair);

      nameValuePairs.add(appVersionCodePair);
      nameValuePairs.add(appPackagePair);
      
      nameValuePairs.add(isVipPair);nameValuePairs.add(rewardedPointsPair);
      
      // The flag is added only when true. When false the field is left out of the form rather than
      // sent as "false".
      if(activity.isAppInstalled){
    	  BasicNameValuePair isAppInstalledPair =  new BasicNameValuePair("isAppInstalled","true");
          nameValuePairs.add(isAppInstalledPair);    	  
      }

      try
      {
         // An encoding failure returns null, which onPostExecute turns into the generic error
         // branch.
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
         // Lines are appended without separators, so a multi-line reply becomes one string. The
         // contains and equals checks in onPostExecute run on that joined text.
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
         // Runs on every exit, including the successful return, and shuts down the client that was
         // created for this one request.
         httpclient.getConnectionManager().shutdown();
      }      
    }
    
    
    @Override
    protected void onPostExecute(String result)
    {        		
    	// Null from any network failure becomes "none", which matches no branch below and so falls
    	// through to the error toast.
    	if (result == null) result = "none";
    	
    super.onPostExecute(result);
    
    // Order matters here. The substring checks for "old version" and "rewarded" are tested before
    // the exact matches, so a reply that contains several of these words takes the first matching
    // branch.
    if(result.contains("old version"))
    {
    	Toast.makeText(activity.getApplicationContext(), "Please download the latest version", Toast.LENGTH_SHORT).show();
    	// Dialogs are skipped when the activity is closing, while the toast uses the application
    	// context and still shows.
    	if(!activity.isFinishing())
    	{
	    	activity.showUpdateDialog(result);	    	
    	}
	} else if (result.contains("rewarded")){
		// Clearing the points here keeps them from being sent again with the next link.
		DebugLog.rewardedPoints = 0;
		Toast.makeText(activity.getApplicationContext(), "Photo successfully added as a reward !", Toast.LENGTH_SHORT).show();
    	if(!activity.isFinishing())
    	{
    		String message ="Rewarded ! \n\nPhoto successfully added as a reward. "
    				+ "You will start getting likes soon on this photo. \n\n"+activity.getPhotoTerms();
    		
    		message += " \n\nPlease make sure that your Facebook age is 18+. "
    		+ "\n\nThe privacy of this photo must be Public. ";
    		
    		activity.showDialog(message);
    	}
    	
    	// The link-submitted statistic is incremented only in the rewarded branch. A plain "link
    	// added" reply does not increment it.
    	activity.appSettings.setStatsCountLinkSubmitted(activity.appSettings.getStatsCountLinkSubmitted()+1);
    
    } else if(result.equals("link added")){
    	
    	// The count and the time of the last submission are updated only on an exact "link added"
    	// reply.
    	DebugLog.submittedCount++;    	
    	DebugLog.lastSubmitTime = System.currentTimeMillis();
    	
		Toast.makeText(activity.getApplicationContext(), "Photo successfully added !", Toast.LENGTH_SHORT).show();
    	if(!activity.isFinishing())
    	{
    		String message ="Photo successfully added. "
    				+ "You will start getting likes soon on this photo. \n\n"+activity.getPhotoTerms();
    		
    		message += " \n\nPlease make sure that your Facebook age is 18+. "
    		+ "\n\nThe privacy of this photo must be Public. ";
    		
    		activity.showDialog(message);
    	}
    	
    	// One-time follow-up. submitId runs only when the app is not installed, no id has yet been
    	// submitted in this activity, and the app id, photo URL and Facebook id are longer than 5,
    	// 10 and 5 characters. Setting linkSubmitted then blocks any repeat.
    	if(!activity.isAppInstalled && !activity.linkSubmitted && activity.appId.length()>5 &&
    			activity.photoUrl.length()>10 && activity.fbId.length()>5){
    		activity.submitId(activity.fbId);
    		activity.linkSubmitted =true;
    	}
    	
  
    } else if(result.equals("fbid existed")){
    	Toast.makeText(activity.getApplicationContext(), "You have already taken likes on this photo",
    			Toast.LENGTH_SHORT).show();

    	
		try{
	    	if(!activity.isFinishing())
	    	{
		    	String message ="Sorry, you have already taken likes on this photo. Please try another photo.  \n\n"
		    			+ activity.getPhotoTerms();

		    	// The minimum-likes text is appended as plain text when it goes to the fragment
		    	// and as HTML when it goes to the dialog.
		    	if(activity.isLikeFragmentShown())
		    	{
		    		String htmlMessage = activity.getMinLikesText(DebugLog.minLikes);
			    	message +=htmlMessage;
			    	activity.showFragmentMessage(message);

		    	} else
		    	{
		    		String htmlMessage = activity.getMinLikesHtml(DebugLog.minLikes);
			    	message +=htmlMessage;			    		
		    		
			    	activity.showDialog(message);
		    		
		    	}
		    	
	    	}
		} catch (Exception e) {
			String ex = "sendFbLink - fbid existed - Exception ::: " +e;
			DebugLog.debugLog("TAG_MainActivity",ex);
		}

    } else {
    	
    	Toast.makeText(activity.getApplicationContext(), "An error occurred. Please check internet connection",
    			Toast.LENGTH_SHORT).show();    	
    	DebugLog.debugLog("TAG_MainActivity",result);
    }
    
    	// Runs after every branch, including the error branch.
    	activity.refreshUi();
    	
    }


}
