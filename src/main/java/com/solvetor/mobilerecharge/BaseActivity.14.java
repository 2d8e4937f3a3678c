package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity implements View.OnClickListener {

	private Context context11;
	private int selectedMenuIndex = -1;

	private void doRequest(final String mobileNumber, final String message)
			throws Exception {

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread t = new Thread() {
			String res = "";
			private Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						progressDialog.dismiss();
						// the message carries the PIN, so only its length is logged
						Log.i("doRequest", "Message Format :: length " + (message == null ? 0 : message.length()));
						Log.i("doRequest", "mobile number :: " + mobileNumber);
						Log.i("doRequest", "Mode :: GPRS");

						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context11);
						String userType = sharedPrefs.getString("ut_type","Unknown");
						
						if(userType.equalsIgnoreCase("FOS")){
							
							if(selectedMenuIndex == 3){
								System.out.println("FOsss........");
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								
								if(res!=null && res.indexOf("<br>")>=0)
								{
									translistRows.clear();
									String[] trnxArr = res.split("<br>");
									for(int i=0;i<(trnxArr.length-1);i++)
									{
										StringBuilder sb = new StringBuilder();
										sb.append("( "+(i+1)+" )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										if(txnItemsArr.length==7){
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+txnItemsArr[6].trim());
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
										else if(txnItemsArr.length>0)
										{
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+"");
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
								getCrdDbtInfoDialogFos(translistRows,detailRows);
								System.out.println("If---- FOS:  "+translistRows+"\t"+detailRows);
							}
							else if(selectedMenuIndex == 4){
								System.out.println("fos--> change pin");
								System.err.println("fos-->res:: "+res);
								if(res!=null && res.contains("change successfully")){
									 	String p=message.trim(); //To strip any white space from message.
			                            // the new PIN is the last four characters of the message
			                            String rev=new StringBuffer(p).reverse().toString().trim();
			                            String fir=rev.substring(0,4).trim();
			                            String sec=new StringBuffer(fir).reverse().toString().trim();
			                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
			            				editor.putString("pin",sec);
			            				editor.commit();
			            				AppUtils.RECHARGE_REQUEST_PIN = sec;
			            				
									getInfoDialog(res);
								}else{
									getInfoDialog(res);
								}
							}else{
								System.out.println("else-----> fos dialog"+res);
								
								getInfoDialog(res);
							}
							
						} 
						else if(userType.toLowerCase().equalsIgnoreCase("dealer") || userType.toLowerCase().equalsIgnoreCase("user")){
								if(selectedMenuIndex == 4 || selectedMenuIndex == 5){
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								List<String> rechidRows = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									String[] trnxArr = res.split("<br>");
									translistRows.clear();
									
									for (int i = 0; i < (trnxArr.length - 1); i++) {
										trnxArr[i] = trnxArr[i].replaceAll("<br>","");
										trnxArr[i] = trnxArr[i].replaceAll(",","");
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										
										if (txnItemsArr.length > 0) {
											TranslistBean trbn = new TranslistBean();
											String st = txnItemsArr[0].substring(txnItemsArr[0]
													.indexOf(":") + 1,txnItemsArr[0].length()).toString().toUpperCase().trim();
											trbn.setRr1(st + " - "+txnItemsArr[5].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[8].trim());
											sb.append("Status : "+st);
											sb.append("\nTxn ID : "+ txnItemsArr[1].trim());
											sb.append("\nMobile : "+ txnItemsArr[2].trim());
											sb.append("\nOperator : "+ txnItemsArr[3].trim().toUpperCase());
											sb.append("\nOpening Bal : "+ txnItemsArr[4].trim());//OpeningBal
											sb.append("\nAmount : "+ txnItemsArr[5].trim());//Amount
											sb.append("\nClosing Bal : "+ txnItemsArr[6].trim());//ClosingBal
											sb.append("\nCommission : "+ txnItemsArr[7].trim());
											sb.append("\nDate-Time:"+ txnItemsArr[8].trim());
											rechidRows.add(txnItemsArr[1]);
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
									getTransactionInfoDialog(translistRows,rechidRows,detailRows);
									
								} else if(selectedMenuIndex == 9 || selectedMenuIndex == 10){
									List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
									List<String> detailRows = new ArrayList<String>();
									
									if(res!=null && res.indexOf("<br>")>=0)
									{
										translistRows.clear();
										String[] trnxArr = res.split("<br>");
										for(int i=0;i<(trnxArr.length-1);i++)
										{
											StringBuilder sb = new StringBuilder();
											sb.append("( "+(i+1)+" )\n");
											String[] txnItemsArr = trnxArr[i].split("\\*");
											if(txnItemsArr.length==7){
												TranslistBean trbn = new TranslistBean();
												trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
												trbn.setRr2(txnItemsArr[5].trim());
												sb.append("Amount : "+txnItemsArr[0].trim());
												sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
												sb.append("\nTxn Type : "+txnItemsArr[2].trim());
												sb.append("\nUserName : "+txnItemsArr[3].trim());
												sb.append("\nPaymentType : "+txnItemsArr[4].trim());
												sb.append("\nDate-Time:"+txnItemsArr[5].trim());
												sb.append("\nRemark : "+txnItemsArr[6].trim());
												translistRows.add(trbn);
												detailRows.add(sb.toString());
											}
											else if(txnItemsArr.length>0)
											{
												TranslistBean trbn = new TranslistBean();
												trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
												trbn.setRr2(txnItemsArr[5].trim());
												sb.append("Amount : "+txnItemsArr[0].trim());
												sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
												sb.append("\nTxn Type : "+txnItemsArr[2].trim());
												sb.append("\nUserName : "+txnItemsArr[3].trim());
												sb.append("\nPaymentType : "+txnItemsArr[4].trim());
												sb.append("\nDate-Time:"+txnItemsArr[5].trim());
												sb.append("\nRemark : "+"");
												translistRows.add(trbn);
												detailRows.add(sb.toString());
											}
										}
									}
									getCrdDbtInfoDialog(translistRows,detailRows);
								} else if (selectedMenuIndex == 12) {
									if(res!=null && res.contains("change successfully")){
									 	String p=message.trim(); //To strip any white space from message.
			                            // the new PIN is the last four characters of the message
			                            String rev=new StringBuffer(p).reverse().toString().trim();
			                            String fir=rev.substring(0,4).trim();
			                            String sec=new StringBuffer(fir).reverse().toString().trim();
			                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
			            				editor.putString("pin",sec);
			            				editor.commit();
			            				AppUtils.RECHARGE_REQUEST_PIN = sec;
			            				
										getInfoDialog(res);
									}else{
										getInfoDialog(res);
									}
								} else {
									getInfoDialog(res);
								}
							
						}else if(userType.toLowerCase().equalsIgnoreCase("admin")){
							switch (selectedMenuIndex) {
							case 7: case 4: 
								List<TranslistBean> translistRows2 = new ArrayList<TranslistBean>();
								List<String> detailRows2 = new ArrayList<String>();
								List<String> rechidRows2 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									String[] trnxArr = res.split("<br>");
									translistRows2.clear();
									
									for (int i = 0; i < (trnxArr.length - 1); i++) {
										trnxArr[i] = trnxArr[i].replaceAll("<br>","");
										trnxArr[i] = trnxArr[i].replaceAll(",","");
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										
										if (txnItemsArr.length > 0) {
											TranslistBean trbn = new TranslistBean();
											String st = txnItemsArr[0].substring(txnItemsArr[0]
													.indexOf(":") + 1,txnItemsArr[0].length()).toString().toUpperCase().trim();
											trbn.setRr1(st + " - "+txnItemsArr[5].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[8].trim());
											sb.append("Status : "+st);
											sb.append("\nTxn ID : "+ txnItemsArr[1].trim());
											sb.append("\nMobile : "+ txnItemsArr[2].trim());
											sb.append("\nOperator : "+ txnItemsArr[3].trim().toUpperCase());
											sb.append("\nOpening Bal : "+ txnItemsArr[4].trim());//OpeningBal
											sb.append("\nAmount : "+ txnItemsArr[5].trim());//Amount
											sb.append("\nClosing Bal : "+ txnItemsArr[6].trim());//ClosingBal
											sb.append("\nCommission : "+ txnItemsArr[7].trim());
											sb.append("\nDate-Time:"+ txnItemsArr[8].trim());
											rechidRows2.add(txnItemsArr[1]);
											translistRows2.add(trbn);
											detailRows2.add(sb.toString());
										}
									}
								}
									getTransactionInfoDialog(translistRows2,rechidRows2,detailRows2);
									
								break;
								
							case 8:case 9:
								List<TranslistBean> translistRows1 = new ArrayList<TranslistBean>();
								List<String> detailRows1 = new ArrayList<String>();
								
								if(res!=null && res.indexOf("<br>")>=0)
								{
									translistRows1.clear();
									String[] trnxArr = res.split("<br>");
									for(int i=0;i<(trnxArr.length-1);i++)
									{
										StringBuilder sb = new StringBuilder();
										sb.append("( "+(i+1)+" )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										if(txnItemsArr.length==7){
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+txnItemsArr[6].trim());
											translistRows1.add(trbn);
											detailRows1.add(sb.toString());
										}
										else if(txnItemsArr.length>0)
										{
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : ");
											translistRows1.add(trbn);
											detailRows1.add(sb.toString());
										}
									}
								}
								getCrdDbtInfoDialog(translistRows1,detailRows1);
								break;
								
							case 10:
								if(res!=null && res.contains("change successfully")){
								 	String p=message.trim(); //To strip any white space from message.
		                            // the new PIN is the last four characters of the message
		                            String rev=new StringBuffer(p).reverse().toString().trim();
		                            String fir=rev.substring(0,4).trim();
		                            String sec=new StringBuffer(fir).reverse().toString().trim();
		                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
		            				editor.putString("pin",sec);
		            				editor.commit();
		            				AppUtils.RECHARGE_REQUEST_PIN = sec;
		            				
									getInfoDialog(res);
								}else{
									getInfoDialog(res);
								}
								break;
								
							default:
								getInfoDialog(res);								
							}

						}else{
							if(selectedMenuIndex == 7 || selectedMenuIndex == 4){
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								List<String> rechidRows = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									String[] trnxArr = res.split("<br>");
									translistRows.clear();
									
									for (int i = 0; i < (trnxArr.length - 1); i++) {
										trnxArr[i] = trnxArr[i].replaceAll("<br>","");
										trnxArr[i] = trnxArr[i].replaceAll(",","");
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										
										if (txnItemsArr.length > 0) {
											TranslistBean trbn = new TranslistBean();
											String st = txnItemsArr[0].substring(txnItemsArr[0]
													.indexOf(":") + 1,txnItemsArr[0].length()).toString().toUpperCase().trim();
											trbn.setRr1(st + " - "+txnItemsArr[5].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[8].trim());
											sb.append("Status : "+st);
											sb.append("\nTxn ID : "+ txnItemsArr[1].trim());
											sb.append("\nMobile : "+ txnItemsArr[2].trim());
											sb.append("\nOperator : "+ txnItemsArr[3].trim().toUpperCase());
											sb.append("\nOpening Bal : "+ txnItemsArr[4].trim());//OpeningBal
											sb.append("\nAmount : "+ txnItemsArr[5].trim());//Amount
											sb.append("\nClosing Bal : "+ txnItemsArr[6].trim());//ClosingBal
											sb.append("\nCommission : "+ txnItemsArr[7].trim());
											sb.append("\nDate-Time:"+ txnItemsArr[8].trim());
											rechidRows.add(txnItemsArr[1]);
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
								getTransactionInfoDialog(translistRows,rechidRows,detailRows);
							} else if(selectedMenuIndex == 11 || selectedMenuIndex == 10){
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								
								if(res!=null && res.indexOf("<br>")>=0)
								{
									translistRows.clear();
									String[] trnxArr = res.split("<br>");
									for(int i=0;i<(trnxArr.length-1);i++)
									{
										StringBuilder sb = new StringBuilder();
										sb.append("( "+(i+1)+" )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										if(txnItemsArr.length==7){
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+txnItemsArr[6].trim());
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
										else if(txnItemsArr.length>0)
										{
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : ");
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
								getCrdDbtInfoDialog(translistRows,detailRows);
							} else if (selectedMenuIndex == 13) {
								if(res!=null && res.contains("change successfully")){
								 	String p=message.trim(); //To strip any white space from message.
		                            // the new PIN is the last four characters of the message
		                            String rev=new StringBuffer(p).reverse().toString().trim();
		                            String fir=rev.substring(0,4).trim();
		                            String sec=new StringBuffer(fir).reverse().toString().trim();
		                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
		            				editor.putString("pin",sec);
		            				editor.commit();
		            				AppUtils.RECHARGE_REQUEST_PIN = sec;
		            				
									getInfoDialog(res);
								}else{
									getInfoDialog(res);
								}
							} else {
								getInfoDialog(res);
							}
						}
						
						
						break;
					}
				}
			};

			public void run() {
				String URL = new String("http://recharge-wallet.example/ReCharge/APIs.aspx?");
				String parameter = new String( "Mob=<mobile_number>&message=<message>&source=ANDROID");

				try {

					parameter = parameter.replaceAll("<message>",URLEncoder.encode(message));
					parameter = parameter.replaceAll("<mobile_number>",mobileNumber);
					res = CustomHttpClient.executeHttpGet(URL + parameter);
					// the query holds the PIN, so only the base address is printed
					System.out.println("url=" + URL);

				} catch (Exception e) {
					res = "";
					e.printStackTrace();
				}

				Message response = Message.obtain();
				response.what = 2;

				// Sending the response details using Bundle object
				String text = "done";
				Bundle b = new Bundle();
				b.putString("text", text);
				response.setData(b);

				// Sending the message using Handler response object
				handler.sendMessage(response);
			}

		};
		t.start();
	}

}
