/*
 * One shared instance, made on the first getInstance call, keeps the last role id, name and level
 * it was given. Nothing here resets it, so the values last until a setter changes them. The level
 * reads 0 and the strings read null until a setter runs.
 */
package com.bravotix.popo.module;

/**
 * The player's role as the game last sent it with update_user_data; payments read it.
 */
public class UserData {
	private static UserData sUserData = null;

	private String roleId;
	private String roleName;
	private int level;

	public static UserData getInstance() {
		if (sUserData == null) {
			sUserData = new UserData();
		}
		return sUserData;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
