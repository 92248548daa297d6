/*
 * These tests check OperationProcess.process against the shared UserData singleton. Every
 * malformed or unknown command must return null and leave the stored role alone. An
 * update_user_data command with both roleId and roleName replaces the role, whatever the case of
 * its cmd.
 */
package com.bravotix.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bravotix.popo.module.UserData;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationProcessTest {

	@Before
	public void storeRole() {
		// The singleton keeps its values across tests, so each test starts from the role r1, Old,
		// 5.
		UserData.getInstance().setRoleId("r1");
		UserData.getInstance().setRoleName("Old");
		UserData.getInstance().setLevel(5);
	}

	static void assertRole(String roleId, String roleName, int level) {
		UserData user = UserData.getInstance();
		assertEquals(Arrays.asList(roleId, roleName, level),
				Arrays.asList(user.getRoleId(), user.getRoleName(), user.getLevel()));
	}

	@Test
	public void commandsThatAreNotUnderstoodChangeNothing() {
		// The cases are null, blank, non-JSON, missing cmd, a different cmd, missing data, and
		// data without roleName. None of them may return anything or touch the role.
		String[] commands = { null, "  ", "not json", "{\"data\":{\"roleId\":\"r2\",\"roleName\":\"New\"}}",
				"{\"cmd\":\"delete_user_data\",\"data\":{\"roleId\":\"r2\",\"roleName\":\"New\"}}",
				"{\"cmd\":\"update_user_data\"}",
				"{\"cmd\":\"update_user_data\",\"data\":{\"roleId\":\"r2\",\"level\":7}}" };
		for (String command : commands) {
			assertNull(new OperationProcess().process(command));
		}
		assertRole("r1", "Old", 5);
	}

	@Test
	public void updateMatchesCmdInAnyCaseAndLevelDefaultsToMinusOne() {
		// No level is given, so the stored level becomes -1 instead of keeping 5.
		new OperationProcess().process("{\"cmd\":\"UPDATE_User_Data\",\"data\":{\"roleId\":\"r2\",\"roleName\":\"New\"}}");
		assertRole("r2", "New", -1);
	}
}
