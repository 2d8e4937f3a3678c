package com.solvetor.mobilerecharge;

public class PlanListBean
{
	private String sname;
	private String samount;
	private String soffer;
	/**
	 * @return the sname
	 */
	public String getSname() {
		return sname;
	}
	/**
	 * @param sname the sname to set
	 */
	public void setSname(String sname) {
		this.sname = sname;
	}
	/**
	 * @return the samount
	 */
	public String getSamount() {
		return samount;
	}
	/**
	 * @param samount the samount to set
	 */
	public void setSamount(String samount) {
		this.samount = samount;
	}
	/**
	 * @return the soffer
	 */
	public String getSoffer() {
		return soffer;
	}
	/**
	 * @param soffer the soffer to set
	 */
	public void setSoffer(String soffer) {
		this.soffer = soffer;
	}
	
}
