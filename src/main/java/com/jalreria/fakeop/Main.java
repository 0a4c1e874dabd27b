/*
 * Bukkit plugin that handles three commands: fakeop sends a chosen online player a message
 * imitating the server's op notice and confirms this to the sender, fakeopreload re-reads the
 * config, and fakeopinfo prints fixed info lines. Startup runs initConfig, which writes default
 * message strings to the config file. Every message is read from the config each time a command
 * runs, so edited text applies after a reload.
 */
package com.jalreria.fakeop;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	Logger logger = Bukkit.getLogger();
	
	/**
	 * Console sender, used only for the coloured startup banner.
	 */
	ConsoleCommandSender clogger = getServer().getConsoleSender();
	
	@Override
	public void onEnable(){
		super.onEnable();
		
		initConfig();
		
		this.clogger.sendMessage(ChatColor.GRAY + "---------------------------------------");
		this.clogger.sendMessage(ChatColor.AQUA +"     FakeOP successfully loaded!");
		this.clogger.sendMessage(ChatColor.GRAY + "---------------------------------------");
		
		
	}
	
	
	  /**
	   * Re-reads the file, registers a default for each message key, and with copyDefaults(true)
	   * fills in only the missing keys. Saving then writes every key to disk while keeping values
	   * the server owner has already edited.
	   */
	  private void initConfig()
	  {
	    reloadConfig();
	    getConfig().options().header("Config from FakeOP, fakeop = Prefix, [ = start from [Player: Opped Target], ] = end from [Player: Opped Target], Opped = mid from [Player: Opped Target], fakedopped = Successfully FakeOpped ");
	    getConfig().addDefault("FakeOP.commands.FAKEOP.messages.fakeop", "FakeOP");
	    getConfig().addDefault("FakeOP.commands.FAKEOP.messages.[", "[");
	    getConfig().addDefault("FakeOP.commands.FAKEOP.messages.opped", ": Opped");
	    getConfig().addDefault("FakeOP.commands.FAKEOP.messages.]", "]");
	    getConfig().addDefault("FakeOP.commands.FAKEOP.messages.fakeopped", " Successfully FakeOpped ");
	    getConfig().options().copyDefaults(true);
	    
	    saveConfig(); //save new default config
	    System.out.println("FakeOP: Succesfully (re)loaded the Config.");
	    
	  }
	
	
	/**
	 * Dispatches on the command name, ignoring case; returning false makes Bukkit show the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String commandLabel, String[] args)
	  {
		 boolean playerFound = false;
		    
		    if (cmd.getName().equalsIgnoreCase("fakeop")) { // If the player typed /fakeop then do the following...
		    	if (!s.hasPermission("fakeop.op")) {
                    s.sendMessage(ChatColor.RED + "You have no permissions to use this Command!");
                    return true;
                }

	    	    // Exactly one argument, the target name, is accepted; none or several fall back to
	    	    // the usage text.
	    	    if(args.length!=1){ //if args is not equal 1
	    	    	return false;
	    	    }else{
	    	    	
	    	    	// Names match ignoring case, and only the first match is messaged because of
	    	    	// the break.
	    	    	for (Player player : Bukkit.getOnlinePlayers()) {
	    	            if (player.getName().equalsIgnoreCase(args[0])){ //if the player name equals the entered name in args[0]
	    	            	// With the defaults and target Steve, the sender sees "FakeOP:
	    	            	// Successfully FakeOpped  Steve!", with double spaces because the
	    	            	// stored text has its own padding.
	    	            	s.sendMessage(ChatColor.BLUE + getConfig().getString("FakeOP.commands.FAKEOP.messages.fakeop")+ ChatColor.GRAY +": " + getConfig().getString("FakeOP.commands.FAKEOP.messages.fakeopped") + " " + player.getName() + "!"); //sends message to the user
	    	            	// With the defaults, sender Alex and target Steve, this reads "[Alex:
	    	            	// Opped Steve]" in grey italics.
	    	            	player.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC +  getConfig().getString("FakeOP.commands.FAKEOP.messages.[") + s.getName() + getConfig().getString("FakeOP.commands.FAKEOP.messages.opped") + " " + player.getName()+ getConfig().getString("FakeOP.commands.FAKEOP.messages.]")); //sends message to target
	
	    	            	playerFound = true;
	    	            	break;
	    	            }
	    	    } // end of loop
	    	    
	    	    if (playerFound == false) { // check if player not has been found
	    	    	s.sendMessage(ChatColor.BLUE + getConfig().getString("FakeOP.commands.FAKEOP.messages.fakeop") +ChatColor.GRAY+":"+ ChatColor.RED + " Player " + args[0] + " not found!"); //returns that the Player is not found
	    	    }
	    	    
		    }//end of else
		   
		   return true;
	    } else if (cmd.getName().equalsIgnoreCase("fakeopreload")) { 
	    	if (!s.hasPermission("fakeop.reload")) {
	    		s.sendMessage(ChatColor.RED + "You have no permissions to use this Command!");
                return true;
            }
	    	
	    	// Sent before reloadConfig, so the prefix still comes from the previously loaded
	    	// config.
	    	s.sendMessage(ChatColor.BLUE + getConfig().getString("FakeOP.commands.FAKEOP.messages.fakeop") +ChatColor.GRAY+": "+  "Config Reloaded!");
            reloadConfig();

            return true;
	    } else if (cmd.getName().equalsIgnoreCase("fakeopinfo")){
	    	
	    	// No permission check here, so any sender can run fakeopinfo.
	    	s.sendMessage(ChatColor.BLUE + getConfig().getString("FakeOP.commands.FAKEOP.messages.fakeop") +ChatColor.GRAY+": "+ "Version:" + ChatColor.AQUA + " 1.0.5");
	    	s.sendMessage(ChatColor.BLUE + getConfig().getString("FakeOP.commands.FAKEOP.messages.fakeop") +ChatColor.GRAY+": "+ "Author:" + ChatColor.AQUA + " SkyWarden");
	    	s.sendMessage(ChatColor.BLUE + getConfig().getString("FakeOP.commands.FAKEOP.messages.fakeop") +ChatColor.GRAY+": "+ "MC Versions:" + ChatColor.AQUA + " 1.10, 1.11, 1.12, 1.12.1, 1.12.2");
	    	return true;
	    }
	    	
		// Any other command name returns false.
		return false;
	 }
  }
