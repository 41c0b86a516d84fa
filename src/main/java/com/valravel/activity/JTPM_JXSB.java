/*
 * Lets the user tick any number of checkboxes, each tied to an integer code, and hands the chosen
 * codes and their labels back to the activity that launched it. On creation the layout is inflated
 * and the widgets are bound, and any codes passed in under the extra "PMDM_JXSB" pre-check their
 * boxes. Pressing the OK button collects the ticked codes in a fixed order with getPMDM, turns
 * them into a comma-separated string of box labels with getPM, and returns both with result code 8
 * before finishing. The box-to-code mapping is written out three times, in initUI, getPMDM and
 * getPM, and the three copies must stay identical. The boxes for codes 80 and 90 are held in the
 * fields ending in 8 and 9, while every other field ending equals its code.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.valravel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so that one onClick handles the OK button; the checkboxes have
 * no listener and are only read when OK is pressed.
 */
public class JTPM_JXSB extends Activity implements View.OnClickListener {
	/**
	 * Result code passed to setResult on the OK path; the launching activity receives it in
	 * onActivityResult together with the two extras.
	 */
	private final int RESULTCODE = 8;
	/**
	 * One field per checkbox in the layout; each stays null until initUI runs, so getPMDM and
	 * getPM must not be called before onCreate has bound them.
	 */
	private CheckBox jxsb_8, jxsb_9, jxsb_11, jxsb_12, jxsb_13, jxsb_14,
			jxsb_21, jxsb_22, jxsb_23, jxsb_24, jxsb_25, jxsb_26, jxsb_29,
			jxsb_31, jxsb_32, jxsb_33, jxsb_34, jxsb_35, jxsb_36, jxsb_37,
			jxsb_38, jxsb_39, jxsb_41, jxsb_42, jxsb_43, jxsb_44, jxsb_45,
			jxsb_49, jxsb_51, jxsb_52, jxsb_53, jxsb_54, jxsb_59, jxsb_61,
			jxsb_62, jxsb_63, jxsb_64, jxsb_65, jxsb_66, jxsb_69, jxsb_71,
			jxsb_72, jxsb_73;
	/**
	 * The only view registered with this activity's click listener.
	 */
	private Button btn_jxsb_ok;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initUI, because findViewById searches the current
		// content view and would otherwise return null for every id.
		this.setContentView(R.layout.jtpm_jxsb);
		this.initUI();
	}

	@Override
	public void onClick(View v) {
		// Only the OK button id is handled; a click from any other view falls through the switch
		// and does nothing.
		switch (v.getId()) {
		case R.id.btn_jxsb_ok:
			Intent inte = new Intent();
			// getPMDM is called twice, here and again as the argument to getPM; each call builds a
			// new list from the current checkbox states, so both extras describe the same
			// selection.
			inte.putIntegerArrayListExtra("PMDM_JXSB", getPMDM());
			// When no box is ticked getPM returns null, so in that case the PM_JXSB extra holds
			// null.
			inte.putExtra("PM_JXSB", getPM(getPMDM()));
			// The result is only set on this path; leaving with the back key finishes without
			// setResult, so the caller gets the default cancelled result and no data.
			setResult(RESULTCODE, inte);
			finish();
			break;		
		}
		
	}

	/**
	 * Binds every checkbox and the OK button, then restores a previous selection from the
	 * launching intent. Boxes start in whatever state the layout gives them and are only ever set
	 * to checked here, never cleared.
	 */
	private void initUI() {
		jxsb_8 = (CheckBox) this.findViewById(R.id.jxsb_8);
		jxsb_9 = (CheckBox) this.findViewById(R.id.jxsb_9);
		jxsb_11 = (CheckBox) this.findViewById(R.id.jxsb_11);
		jxsb_12 = (CheckBox) this.findViewById(R.id.jxsb_12);
		jxsb_13 = (CheckBox) this.findViewById(R.id.jxsb_13);
		jxsb_14 = (CheckBox) this.findViewById(R.id.jxsb_14);
		jxsb_21 = (CheckBox) this.findViewById(R.id.jxsb_21);
		jxsb_22 = (CheckBox) this.findViewById(R.id.jxsb_22);
		jxsb_23 = (CheckBox) this.findViewById(R.id.jxsb_23);
		jxsb_24 = (CheckBox) this.findViewById(R.id.jxsb_24);
		jxsb_25 = (CheckBox) this.findViewById(R.id.jxsb_25);
		jxsb_26 = (CheckBox) this.findViewById(R.id.jxsb_26);
		jxsb_29 = (CheckBox) this.findViewById(R.id.jxsb_29);
		jxsb_31 = (CheckBox) this.findViewById(R.id.jxsb_31);
		jxsb_32 = (CheckBox) this.findViewById(R.id.jxsb_32);
		jxsb_33 = (CheckBox) this.findViewById(R.id.jxsb_33);
		jxsb_34 = (CheckBox) this.findViewById(R.id.jxsb_34);
		jxsb_35 = (CheckBox) this.findViewById(R.id.jxsb_35);
		jxsb_36 = (CheckBox) this.findViewById(R.id.jxsb_36);
		jxsb_37 = (CheckBox) this.findViewById(R.id.jxsb_37);
		jxsb_38 = (CheckBox) this.findViewById(R.id.jxsb_38);
		jxsb_39 = (CheckBox) this.findViewById(R.id.jxsb_39);
		jxsb_41 = (CheckBox) this.findViewById(R.id.jxsb_41);
		jxsb_42 = (CheckBox) this.findViewById(R.id.jxsb_42);
		jxsb_43 = (CheckBox) this.findViewById(R.id.jxsb_43);
		jxsb_44 = (CheckBox) this.findViewById(R.id.jxsb_44);
		jxsb_45 = (CheckBox) this.findViewById(R.id.jxsb_45);
		jxsb_49 = (CheckBox) this.findViewById(R.id.jxsb_49);
		jxsb_51 = (CheckBox) this.findViewById(R.id.jxsb_51);
		jxsb_52 = (CheckBox) this.findViewById(R.id.jxsb_52);
		jxsb_53 = (CheckBox) this.findViewById(R.id.jxsb_53);
		jxsb_54 = (CheckBox) this.findViewById(R.id.jxsb_54);
		jxsb_59 = (CheckBox) this.findViewById(R.id.jxsb_59);
		jxsb_61 = (CheckBox) this.findViewById(R.id.jxsb_61);
		jxsb_62 = (CheckBox) this.findViewById(R.id.jxsb_62);
		jxsb_63 = (CheckBox) this.findViewById(R.id.jxsb_63);
		jxsb_64 = (CheckBox) this.findViewById(R.id.jxsb_64);
		jxsb_65 = (CheckBox) this.findViewById(R.id.jxsb_65);
		jxsb_66 = (CheckBox) this.findViewById(R.id.jxsb_66);
		jxsb_69 = (CheckBox) this.findViewById(R.id.jxsb_69);
		jxsb_71 = (CheckBox) this.findViewById(R.id.jxsb_71);
		jxsb_72 = (CheckBox) this.findViewById(R.id.jxsb_72);
		jxsb_73 = (CheckBox) this.findViewById(R.id.jxsb_73);
		btn_jxsb_ok = (Button) this.findViewById(R.id.btn_jxsb_ok);
		// Routes the OK button's click to onClick above.
		btn_jxsb_ok.setOnClickListener(this);
		// Null when the launcher sent no list under this key; the null and empty checks then skip
		// the pre-checking entirely.
		List<Integer> pmList = this.getIntent().getIntegerArrayListExtra("PMDM_JXSB");
		if(pmList!=null && !pmList.isEmpty()){
			// Each element is unboxed to int, so a null entry in the list would throw a
			// NullPointerException. A code with no matching branch is ignored, and a repeated code
			// just checks the same box again.
			for(int pmdm:pmList){
				// Codes 80 and 90 select the boxes in fields jxsb_8 and jxsb_9; for example an
				// incoming list [80, 21] checks jxsb_8 and jxsb_21.
				if(pmdm==80){
					jxsb_8.setChecked(true);
				}else if(pmdm==90){
					jxsb_9.setChecked(true);
				}else if(pmdm==11){
					jxsb_11.setChecked(true);
				}else if(pmdm==12){
					jxsb_12.setChecked(true);
				}else if(pmdm==13){
					jxsb_13.setChecked(true);
				}else if(pmdm==14){
					jxsb_14.setChecked(true);
				}else if(pmdm==21){
					jxsb_21.setChecked(true);
				}else if(pmdm==22){
					jxsb_22.setChecked(true);
				}else if(pmdm==23){
					jxsb_23.setChecked(true);
				}else if(pmdm==24){
					jxsb_24.setChecked(true);
				}else if(pmdm==25){
					jxsb_25.setChecked(true);
				}else if(pmdm==26){
					jxsb_26.setChecked(true);
				}else if(pmdm==29){
					jxsb_29.setChecked(true);
				}else if(pmdm==31){
					jxsb_31.setChecked(true);
				}else if(pmdm==32){
					jxsb_32.setChecked(true);
				}else if(pmdm==33){
					jxsb_33.setChecked(true);
				}else if(pmdm==34){
					jxsb_34.setChecked(true);
				}else if(pmdm==35){
					jxsb_35.setChecked(true);
				}else if(pmdm==36){
					jxsb_36.setChecked(true);
				}else if(pmdm==37){
					jxsb_37.setChecked(true);
				}else if(pmdm==38){
					jxsb_38.setChecked(true);
				}else if(pmdm==39){
					jxsb_39.setChecked(true);
				}else if(pmdm==41){
					jxsb_41.setChecked(true);
				}else if(pmdm==42){
					jxsb_42.setChecked(true);
				}else if(pmdm==43){
					jxsb_43.setChecked(true);
				}else if(pmdm==44){
					jxsb_44.setChecked(true);
				}else if(pmdm==45){
					jxsb_45.setChecked(true);
				}else if(pmdm==49){
					jxsb_49.setChecked(true);
				}else if(pmdm==51){
					jxsb_51.setChecked(true);
				}else if(pmdm==52){
					jxsb_52.setChecked(true);
				}else if(pmdm==53){
					jxsb_53.setChecked(true);
				}else if(pmdm==54){
					jxsb_54.setChecked(true);
				}else if(pmdm==59){
					jxsb_59.setChecked(true);
				}else if(pmdm==61){
					jxsb_61.setChecked(true);
				}else if(pmdm==62){
					jxsb_62.setChecked(true);
				}else if(pmdm==63){
					jxsb_63.setChecked(true);
				}else if(pmdm==64){
					jxsb_64.setChecked(true);
				}else if(pmdm==65){
					jxsb_65.setChecked(true);
				}else if(pmdm==66){
					jxsb_66.setChecked(true);
				}else if(pmdm==69){
					jxsb_69.setChecked(true);
				}else if(pmdm==71){
					jxsb_71.setChecked(true);
				}else if(pmdm==72){
					jxsb_72.setChecked(true);
				}else if(pmdm==73){
					jxsb_73.setChecked(true);
				}
			}
			
		}
	}
	
	/**
	 * Returns the codes of all ticked boxes, each at most once, in the fixed order the boxes are
	 * tested below rather than the order they were ticked or passed in. For example, with jxsb_21
	 * and jxsb_8 ticked the result is [80, 21]. When nothing is ticked an empty list is returned,
	 * never null.
	 */
	public ArrayList<Integer> getPMDM(){
		// A new list is created on every call, so its contents depend only on the checkbox states
		// at the moment of the call.
		ArrayList<Integer> selectedPMDM=new ArrayList<Integer>();
		// Each block adds its box's code when the box is checked; the contains test keeps a code
		// from being added twice.
		if (jxsb_8.isChecked()) {
			if (!selectedPMDM.contains(80)) {
				selectedPMDM.add(80);
			}
		}else{
			if(selectedPMDM.contains(80)){
				// Integer.valueOf selects the remove(Object) overload; passing the bare int 80
				// would choose remove(int index) and treat 80 as a position.
				selectedPMDM.remove(Integer.valueOf(80));
			}
		}
		// Box jxsb_9 maps to code 90, the same pairing used in initUI and getPM.
		if (jxsb_9.isChecked()) {
			if (!selectedPMDM.contains(90)) {
				selectedPMDM.add(90);
			}
		}else{
			if(selectedPMDM.contains(90)){
				selectedPMDM.remove(Integer.valueOf(90));
			}
		}
		// From here on each box's code equals the number in its field name.
		if (jxsb_11.isChecked()) {
			if (!selectedPMDM.contains(11)) {
				selectedPMDM.add(11);
			}
		}else{
			if(selectedPMDM.contains(11)){
				selectedPMDM.remove(Integer.valueOf(11));
			}
		}
		if (jxsb_12.isChecked()) {
			if (!selectedPMDM.contains(12)) {
				selectedPMDM.add(12);
			}
		}else{
			if(selectedPMDM.contains(12)){
				selectedPMDM.remove(Integer.valueOf(12));
			}
		}
		if (jxsb_13.isChecked()) {
			if (!selectedPMDM.contains(13)) {
				selectedPMDM.add(13);
			}
		}else{
			if(selectedPMDM.contains(13)){
				selectedPMDM.remove(Integer.valueOf(13));
			}
		}
		if (jxsb_14.isChecked()) {
			if (!selectedPMDM.contains(14)) {
				selectedPMDM.add(14);
			}
		}else{
			if(selectedPMDM.contains(14)){
				selectedPMDM.remove(Integer.valueOf(14));
			}
		}
		if (jxsb_21.isChecked()) {
			if (!selectedPMDM.contains(21)) {
				selectedPMDM.add(21);
			}
		}else{
			if(selectedPMDM.contains(21)){
				selectedPMDM.remove(Integer.valueOf(21));
			}
		}
		if (jxsb_22.isChecked()) {
			if (!selectedPMDM.contains(22)) {
				selectedPMDM.add(22);
			}
		}else{
			if(selectedPMDM.contains(22)){
				selectedPMDM.remove(Integer.valueOf(22));
			}
		}
		if (jxsb_23.isChecked()) {
			if (!selectedPMDM.contains(23)) {
				selectedPMDM.add(23);
			}
		}else{
			if(selectedPMDM.contains(23)){
				selectedPMDM.remove(Integer.valueOf(23));
			}
		}
		if (jxsb_24.isChecked()) {
			if (!selectedPMDM.contains(24)) {
				selectedPMDM.add(24);
			}
		}else{
			if(selectedPMDM.contains(24)){
				selectedPMDM.remove(Integer.valueOf(24));
			}
		}
		if (jxsb_25.isChecked()) {
			if (!selectedPMDM.contains(25)) {
				selectedPMDM.add(25);
			}
		}else{
			if(selectedPMDM.contains(25)){
				selectedPMDM.remove(Integer.valueOf(25));
			}
		}
		if (jxsb_26.isChecked()) {
			if (!selectedPMDM.contains(26)) {
				selectedPMDM.add(26);
			}
		}else{
			if(selectedPMDM.contains(26)){
				selectedPMDM.remove(Integer.valueOf(26));
			}
		}
		if (jxsb_29.isChecked()) {
			if (!selectedPMDM.contains(29)) {
				selectedPMDM.add(29);
			}
		}else{
			if(selectedPMDM.contains(29)){
				selectedPMDM.remove(Integer.valueOf(29));
			}
		}
		if (jxsb_31.isChecked()) {
			if (!selectedPMDM.contains(31)) {
				selectedPMDM.add(31);
			}
		}else{
			if(selectedPMDM.contains(31)){
				selectedPMDM.remove(Integer.valueOf(31));
			}
		}
		if (jxsb_32.isChecked()) {
			if (!selectedPMDM.contains(32)) {
				selectedPMDM.add(32);
			}
		}else{
			if(selectedPMDM.contains(32)){
				selectedPMDM.remove(Integer.valueOf(32));
			}
		}
		if (jxsb_33.isChecked()) {
			if (!selectedPMDM.contains(33)) {
				selectedPMDM.add(33);
			}
		}else{
			if(selectedPMDM.contains(33)){
				selectedPMDM.remove(Integer.valueOf(33));
			}
		}
		if (jxsb_34.isChecked()) {
			if (!selectedPMDM.contains(34)) {
				selectedPMDM.add(34);
			}
		}else{
			if(selectedPMDM.contains(34)){
				selectedPMDM.remove(Integer.valueOf(34));
			}
		}
		if (jxsb_35.isChecked()) {
			if (!selectedPMDM.contains(35)) {
				selectedPMDM.add(35);
			}
		}else{
			if(selectedPMDM.contains(35)){
				selectedPMDM.remove(Integer.valueOf(35));
			}
		}
		if (jxsb_36.isChecked()) {
			if (!selectedPMDM.contains(36)) {
				selectedPMDM.add(36);
			}
		}else{
			if(selectedPMDM.contains(36)){
				selectedPMDM.remove(Integer.valueOf(36));
			}
		}
		if (jxsb_37.isChecked()) {
			if (!selectedPMDM.contains(37)) {
				selectedPMDM.add(37);
			}
		}else{
			if(selectedPMDM.contains(37)){
				selectedPMDM.remove(Integer.valueOf(37));
			}
		}
		if (jxsb_38.isChecked()) {
			if (!selectedPMDM.contains(38)) {
				selectedPMDM.add(38);
			}
		}else{
			if(selectedPMDM.contains(38)){
				selectedPMDM.remove(Integer.valueOf(38));
			}
		}
		if (jxsb_39.isChecked()) {
			if (!selectedPMDM.contains(39)) {
				selectedPMDM.add(39);
			}
		}else{
			if(selectedPMDM.contains(39)){
				selectedPMDM.remove(Integer.valueOf(39));
			}
		}
		if (jxsb_41.isChecked()) {
			if (!selectedPMDM.contains(41)) {
				selectedPMDM.add(41);
			}
		}else{
			if(selectedPMDM.contains(41)){
				selectedPMDM.remove(Integer.valueOf(41));
			}
		}
		if (jxsb_42.isChecked()) {
			if (!selectedPMDM.contains(42)) {
				selectedPMDM.add(42);
			}
		}else{
			if(selectedPMDM.contains(42)){
				selectedPMDM.remove(Integer.valueOf(42));
			}
		}
		if (jxsb_43.isChecked()) {
			if (!selectedPMDM.contains(43)) {
				selectedPMDM.add(43);
			}
		}else{
			if(selectedPMDM.contains(43)){
				selectedPMDM.remove(Integer.valueOf(43));
			}
		}
		if (jxsb_44.isChecked()) {
			if (!selectedPMDM.contains(44)) {
				selectedPMDM.add(44);
			}
		}else{
			if(selectedPMDM.contains(44)){
				selectedPMDM.remove(Integer.valueOf(44));
			}
		}
		if (jxsb_45.isChecked()) {
			if (!selectedPMDM.contains(45)) {
				selectedPMDM.add(45);
			}
		}else{
			if(selectedPMDM.contains(45)){
				selectedPMDM.remove(Integer.valueOf(45));
			}
		}
		if (jxsb_49.isChecked()) {
			if (!selectedPMDM.contains(49)) {
				selectedPMDM.add(49);
			}
		}else{
			if(selectedPMDM.contains(49)){
				selectedPMDM.remove(Integer.valueOf(49));
			}
		}
		if (jxsb_51.isChecked()) {
			if (!selectedPMDM.contains(51)) {
				selectedPMDM.add(51);
			}
		}else{
			if(selectedPMDM.contains(51)){
				selectedPMDM.remove(Integer.valueOf(51));
			}
		}
		if (jxsb_52.isChecked()) {
			if (!selectedPMDM.contains(52)) {
				selectedPMDM.add(52);
			}
		}else{
			if(selectedPMDM.contains(52)){
				selectedPMDM.remove(Integer.valueOf(52));
			}
		}
		if (jxsb_53.isChecked()) {
			if (!selectedPMDM.contains(53)) {
				selectedPMDM.add(53);
			}
		}else{
			if(selectedPMDM.contains(53)){
				selectedPMDM.remove(Integer.valueOf(53));
			}
		}
		if (jxsb_54.isChecked()) {
			if (!selectedPMDM.contains(54)) {
				selectedPMDM.add(54);
			}
		}else{
			if(selectedPMDM.contains(54)){
				selectedPMDM.remove(Integer.valueOf(54));
			}
		}
		if (jxsb_59.isChecked()) {
			if (!selectedPMDM.contains(59)) {
				selectedPMDM.add(59);
			}
		}else{
			if(selectedPMDM.contains(59)){
				selectedPMDM.remove(Integer.valueOf(59));
			}
		}
		if (jxsb_61.isChecked()) {
			if (!selectedPMDM.contains(61)) {
				selectedPMDM.add(61);
			}
		}else{
			if(selectedPMDM.contains(61)){
				selectedPMDM.remove(Integer.valueOf(61));
			}
		}
		if (jxsb_62.isChecked()) {
			if (!selectedPMDM.contains(62)) {
				selectedPMDM.add(62);
			}
		}else{
			if(selectedPMDM.contains(62)){
				selectedPMDM.remove(Integer.valueOf(62));
			}
		}
		if (jxsb_63.isChecked()) {
			if (!selectedPMDM.contains(63)) {
				selectedPMDM.add(63);
			}
		}else{
			if(selectedPMDM.contains(63)){
				selectedPMDM.remove(Integer.valueOf(63));
			}
		}
		if (jxsb_64.isChecked()) {
			if (!selectedPMDM.contains(64)) {
				selectedPMDM.add(64);
			}
		}else{
			if(selectedPMDM.contains(64)){
				selectedPMDM.remove(Integer.valueOf(64));
			}
		}
		if (jxsb_65.isChecked()) {
			if (!selectedPMDM.contains(65)) {
				selectedPMDM.add(65);
			}
		}else{
			if(selectedPMDM.contains(65)){
				selectedPMDM.remove(Integer.valueOf(65));
			}
		}
		if (jxsb_66.isChecked()) {
			if (!selectedPMDM.contains(66)) {
				selectedPMDM.add(66);
			}
		}else{
			if(selectedPMDM.contains(66)){
				selectedPMDM.remove(Integer.valueOf(66));
			}
		}
		if (jxsb_69.isChecked()) {
			if (!selectedPMDM.contains(69)) {
				selectedPMDM.add(69);
			}
		}else{
			if(selectedPMDM.contains(69)){
				selectedPMDM.remove(Integer.valueOf(69));
			}
		}
		if (jxsb_71.isChecked()) {
			if (!selectedPMDM.contains(71)) {
				selectedPMDM.add(71);
			}
		}else{
			if(selectedPMDM.contains(71)){
				selectedPMDM.remove(Integer.valueOf(71));
			}
		}
		if (jxsb_72.isChecked()) {
			if (!selectedPMDM.contains(72)) {
				selectedPMDM.add(72);
			}
		}else{
			if(selectedPMDM.contains(72)){
				selectedPMDM.remove(Integer.valueOf(72));
			}
		}
		if (jxsb_73.isChecked()) {
			if (!selectedPMDM.contains(73)) {
				selectedPMDM.add(73);
			}
		}else{
			if(selectedPMDM.contains(73)){
				selectedPMDM.remove(Integer.valueOf(73));
			}
		}
		// The return type is ArrayList because putIntegerArrayListExtra in onClick accepts only an
		// ArrayList.
		return selectedPMDM;
	}
	/**
	 * Turns a list of codes into the labels of their boxes, joined by commas in list order.
	 * pmdmList must not be null, since isEmpty is called on it directly. An empty list gives null,
	 * and a code with no matching box contributes nothing, so a non-empty list of only unknown
	 * codes gives an empty string.
	 */
	public String getPM(List<Integer> pmdmList){
		String pm=null;
		if(!pmdmList.isEmpty()){
			// Every matching label is appended with a comma after it; the trailing comma is cut
			// off once the loop ends.
			StringBuffer sb=new StringBuffer();
			// Each element is unboxed to int, so a null entry would throw a NullPointerException,
			// just as in initUI.
			for(int pmdm:pmdmList){
				if(pmdm==80){
					// getText returns a CharSequence; concatenating it with "," converts it to a
					// plain String, so any styling on the label is dropped.
					sb.append(jxsb_8.getText()+",");
				}else if(pmdm==90){
					sb.append(jxsb_9.getText()+",");
				}else if(pmdm==11){
					sb.append(jxsb_11.getText()+",");
				}else if(pmdm==12){
					sb.append(jxsb_12.getText()+",");
				}else if(pmdm==13){
					sb.append(jxsb_13.getText()+",");
				}else if(pmdm==14){
					sb.append(jxsb_14.getText()+",");
				}else if(pmdm==21){
					sb.append(jxsb_21.getText()+",");
				}else if(pmdm==22){
					sb.append(jxsb_22.getText()+",");
				}else if(pmdm==23){
					sb.append(jxsb_23.getText()+",");
				}else if(pmdm==24){
					sb.append(jxsb_24.getText()+",");
				}else if(pmdm==25){
					sb.append(jxsb_25.getText()+",");
				}else if(pmdm==26){
					sb.append(jxsb_26.getText()+",");
				}else if(pmdm==29){
					sb.append(jxsb_29.getText()+",");
				}else if(pmdm==31){
					sb.append(jxsb_31.getText()+",");
				}else if(pmdm==32){
					sb.append(jxsb_32.getText()+",");
				}else if(pmdm==33){
					sb.append(jxsb_33.getText()+",");
				}else if(pmdm==34){
					sb.append(jxsb_34.getText()+",");
				}else if(pmdm==35){
					sb.append(jxsb_35.getText()+",");
				}else if(pmdm==36){
					sb.append(jxsb_36.getText()+",");
				}else if(pmdm==37){
					sb.append(jxsb_37.getText()+",");
				}else if(pmdm==38){
					sb.append(jxsb_38.getText()+",");
				}else if(pmdm==39){
					sb.append(jxsb_39.getText()+",");
				}else if(pmdm==41){
					sb.append(jxsb_41.getText()+",");
				}else if(pmdm==42){
					sb.append(jxsb_42.getText()+",");
				}else if(pmdm==43){
					sb.append(jxsb_43.getText()+",");
				}else if(pmdm==44){
					sb.append(jxsb_44.getText()+",");
				}else if(pmdm==45){
					sb.append(jxsb_45.getText()+",");
				}else if(pmdm==49){
					sb.append(jxsb_49.getText()+",");
				}else if(pmdm==51){
					sb.append(jxsb_51.getText()+",");
				}else if(pmdm==52){
					sb.append(jxsb_52.getText()+",");
				}else if(pmdm==53){
					sb.append(jxsb_53.getText()+",");
				}else if(pmdm==54){
					sb.append(jxsb_54.getText()+",");
				}else if(pmdm==59){
					sb.append(jxsb_59.getText()+",");
				}else if(pmdm==61){
					sb.append(jxsb_61.getText()+",");
				}else if(pmdm==62){
					sb.append(jxsb_62.getText()+",");
				}else if(pmdm==63){
					sb.append(jxsb_63.getText()+",");
				}else if(pmdm==64){
					sb.append(jxsb_64.getText()+",");
				}else if(pmdm==65){
					sb.append(jxsb_65.getText()+",");
				}else if(pmdm==66){
					sb.append(jxsb_66.getText()+",");
				}else if(pmdm==69){
					sb.append(jxsb_69.getText()+",");
				}else if(pmdm==71){
					sb.append(jxsb_71.getText()+",");
				}else if(pmdm==72){
					sb.append(jxsb_72.getText()+",");
				}else if(pmdm==73){
					sb.append(jxsb_73.getText()+",");
				}
			}
			// For codes [80, 21] the buffer now holds the label of jxsb_8, a comma, the label of
			// jxsb_21 and a final comma.
			pm=sb.toString();
			// Removes trailing commas one at a time, so in the [80, 21] example one pass leaves
			// the two labels joined by a single comma. Every trailing comma is removed, so if the
			// last label itself ends in a comma it loses that comma too. An empty buffer does not
			// end with a comma and is returned unchanged.
			while(pm.endsWith(","))
				pm=pm.substring(0, pm.length()-1);
		}
		// Still null when the list was empty, because the assignment above only runs for a
		// non-empty list.
		return pm;
	}
}
